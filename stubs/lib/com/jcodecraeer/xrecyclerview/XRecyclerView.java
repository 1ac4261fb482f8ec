// Working replacement for XRecyclerView: a RecyclerView with header views, pull-to-refresh and load-more at the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its refresh header and load-more footer as plain text rows, unlike XRecyclerView, whose
 * header shows an arrow and an animated progress indicator and whose footer shows an animated
 * loading indicator; the progress-style setters here change nothing.
 */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int REFRESH = 100000, FOOTER = 100001, HEADER = 100002;
    private final List<View> headers = new ArrayList<>();
    private final TextView refresh;
    private final TextView more;
    private final int full;
    private boolean pullEnabled = true, moreEnabled = true, refreshing, loading;
    private float lastY = -1;
    private LoadingListener listener;
    private Adapter inner;

    private final Adapter<ViewHolder> wrap = new Adapter<ViewHolder>() {
        @Override
        public int getItemCount() {
            return 1 + headers.size() + (inner == null ? 0 : inner.getItemCount()) + (moreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int i = position - 1 - headers.size();
            if (position == 0) {
                return REFRESH;
            }
            if (i < 0) {
                return HEADER + position - 1;
            }
            return i < inner.getItemCount() ? inner.getItemViewType(i) : FOOTER;
        }

        /** Each row of a fixed view gets a frame of its own, and the view moves to the row showing it. */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            if (type < REFRESH) {
                return inner.onCreateViewHolder(parent, type);
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int i = position - 1 - headers.size();
            if (i >= 0 && i < inner.getItemCount()) {
                inner.onBindViewHolder(holder, i);
                return;
            }
            int type = getItemViewType(position);
            View fixed = type == REFRESH ? refresh : type == FOOTER ? more : headers.get(type - HEADER);
            if (fixed.getParent() != holder.itemView) {
                if (fixed.getParent() != null) {
                    ((ViewGroup) fixed.getParent()).removeView(fixed);
                }
                ((ViewGroup) holder.itemView).addView(fixed);
            }
        }
    };

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrap.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            onChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        full = (int) (50 * getResources().getDisplayMetrics().density);
        refresh = new TextView(context);
        refresh.setGravity(Gravity.CENTER);
        refresh.setText("下拉刷新");
        refresh.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        more = new TextView(context);
        more.setGravity(Gravity.CENTER);
        more.setText("正在加载...");
        more.setPadding(0, full / 4, 0, full / 4);
        more.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (inner != null) {
            inner.unregisterAdapterDataObserver(observer);
        }
        inner = adapter;
        inner.registerAdapterDataObserver(observer);
        super.setAdapter(wrap);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrap.getItemViewType(position) >= REFRESH ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    public void addHeaderView(View view) {
        headers.add(view);
        wrap.notifyDataSetChanged();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        moreEnabled = enabled;
        wrap.notifyDataSetChanged();
    }

    /**
     * Puts the arrow as a still drawable left of the header text, where XRecyclerView shows it in
     * its own image view and turns it once the pull passes the release point.
     */
    public void setArrowImageView(int resId) {
        refresh.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /** The refresh animation; a text line serves every style here. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The load-more animation; a text line serves every style here. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        refreshing = false;
        refresh.setText("下拉刷新");
        setRefreshHeight(0);
    }

    public void loadMoreComplete() {
        loading = false;
        setHeight(more, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (lastY == -1 || action == MotionEvent.ACTION_DOWN) {
            lastY = e.getRawY();
        }
        int height = refresh.getLayoutParams().height;
        if (action == MotionEvent.ACTION_MOVE) {
            float delta = (e.getRawY() - lastY) / 2;
            lastY = e.getRawY();
            View frame = (View) refresh.getParent();
            if (pullEnabled && !refreshing && frame != null && frame.getParent() == this && frame.getTop() >= 0 && (delta > 0 || height > 0)) {
                setRefreshHeight(height + (int) delta);
                refresh.setText(height > full ? "释放立即刷新" : "下拉刷新");
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (!refreshing && height > 0) {
                if (height > full && listener != null) {
                    refreshing = true;
                    refresh.setText("正在刷新...");
                    setRefreshHeight(full);
                    listener.onRefresh();
                } else {
                    setRefreshHeight(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View last = getChildAt(getChildCount() - 1);
        if (state == SCROLL_STATE_IDLE && listener != null && moreEnabled && !loading && !refreshing && last != null
                && inner.getItemCount() > 0 && getChildAdapterPosition(last) >= wrap.getItemCount() - 2
                && last.getBottom() <= getHeight()) {
            loading = true;
            setHeight(more, LayoutParams.WRAP_CONTENT);
            listener.onLoadMore();
        }
    }

    private void setRefreshHeight(int height) {
        setHeight(refresh, Math.max(height, 0));
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
