/*
 * Shows an agent's goods in a pull-to-refresh, paged list loaded by POST from one goods endpoint,
 * with a drop-down that filters by check status and a search box that queries by merchant name or
 * by goods name. Every request sends the application's agentId as a form field and its token as a
 * header. On status 1 the parsed items go into dList, which GoodsKindsAdapter renders; on status
 * 403 the application refreshes the token and the same call is made again. The fields page,
 * choosenCatId, searching and search are shared: the filter pop-up, the search box and the refresh
 * and load-more callbacks set them before issuing a request, and each response handler works on
 * whatever list dList points to when the reply arrives.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;
import com.dorletro.sxw.base.MyApplication;
import com.dorletro.sxw.base.OnTokenUpdatedListener;
import com.dorletro.sxw.bean.response.agentgoods.AgentGoodsResp;
import com.dorletro.sxw.bean.response.agentgoods.AgentGoodsRespData;
import com.dorletro.sxw.utils.ToastUtil;
import com.dorletro.sxw.view.RoundAngleImageView;

import it.sephiroth.android.library.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the Volley queue, the list state and every pop-up; ButterKnife fills the annotated view
 * fields once onCreate binds the layout, so none of them may be used before that.
 */
public class AgentGoodsActivity extends Activity {
    private RequestQueue requestQueue;
    private Gson gson;
    /**
     * Value of filterStatus that makes FilterAdapter list the check-status options; it is the only
     * case either switch in FilterAdapter handles, so any other value yields zero rows.
     */
    public static final int FILTER_STATUS_CAT = 0;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tile)
    TextView tvTile;
    @BindView(R.id.search_button)
    EditText searchButton;
    @BindView(R.id.mohu_btn)
    ImageView mohuBtn;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_cat)
    LinearLayout llCat;
    @BindView(R.id.iv_arrow_cat)
    ImageView ivArrowCat;
    @BindView(R.id.rv)
    XRecyclerView rv;
    /**
     * Parallel to checkStatus: the id at index i is sent as checkStatus when the label at index i
     * is picked, so both arrays must keep the same length and order. The -1 entry pairs with the
     * first label and goes through the unfiltered download.
     */
    private int[] catIds = {-1, 0, 1, 2, 3, 4};
    /**
     * Labels shown in the filter pop-up; FilterAdapter takes its row count from catIds.length, so
     * a label added here without a matching id is never shown.
     */
    private String[] checkStatus = new String[]{"全部", "待审核", "初审通过", "初审未通过", "终审通过", "终审未通过"};
    /**
     * Currently selected check status; it starts at -1 so the first load asks for every status,
     * and FilterAdapter highlights the row whose id equals it.
     */
    private int choosenCatId = -1;
    /**
     * Rows rendered by GoodsKindsAdapter. Paged loads append to it, while refresh and the search
     * replies swap in a new list, so any other reference to the old list stops seeing updates.
     */
    private List<AgentGoodsRespData> dList = new ArrayList<>();
    /**
     * 1-based page sent with each request; load-more increments it, and the error handler in
     * downloadGoodKindInfo steps it back so a failed page can be asked for again.
     */
    private int page = 1;
    /**
     * Page size sent as row for paged and filtered loads; searches send Integer.MAX_VALUE instead.
     */
    private int row = 10;
    /**
     * Last array parsed from a successful response; the end-of-data branch of downloadGoodKindInfo
     * sets it to null.
     */
    private AgentGoodsRespData[] data;
    private PopupWindow catPop;
    private GoodsKindsAdapter adapter;
    private PopupWindow pricePop;
    private PopupWindow salesNumAsncPop;
    /**
     * Selects what FilterAdapter lists; it is set before the pop-up's adapter is created.
     */
    private int filterStatus;
    /**
     * Pop-up currently open, dismissed before a new category pop-up is built so two never stack.
     */
    private PopupWindow showingPop;
    private FilterAdapter filterAdapter;
    /**
     * Search mode chosen in AddPopWindow: 11 searches by merchant name and 12 by goods name; the
     * editor listener falls back to merchant search for any other value.
     */
    private int search = 11;
    /**
     * True while the list holds search results; load-more then does nothing, and refresh or a
     * filter pick set it back to false.
     */
    private boolean searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agentgoods_activity);
        // Binding has to come before any use of the @BindView fields such as tvTile and rv.
        ButterKnife.bind(this);
        tvTile.setText("商家商品");
        requestQueue = Volley.newRequestQueue(this);
        gson = new Gson();
        //商品商家信息
        downloadGoodKindInfo(choosenCatId, page, row);
        adapter = new GoodsKindsAdapter();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);//设置加载动画样式
        rv.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        rv.setArrowImageView(R.drawable.iconfont_downgrey);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both callbacks wait 2000 ms on a main-thread Handler, then issue the request and
                // end the spinner at once, so the spinner stops before the reply has arrived and
                // the reply's own notifyDataSetChanged shows the rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新数据
                        page = 1;
                        searching = false;
                        // A fresh list replaces the old one so page 1 starts empty; the reply to
                        // downloadGoodKindInfo appends into whichever list dList points to when it
                        // arrives.
                        dList = new ArrayList<AgentGoodsRespData>();
                        dList.clear();
                        downloadGoodKindInfo(choosenCatId, page, row);
                        //刷新数据
                        adapter.notifyDataSetChanged();
                        rv.refreshComplete();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A search asks for every match in one request, so there is no further
                        // page to fetch and only the spinner is closed.
                        if (searching) {
                            rv.loadMoreComplete();
                            return;
                        }
                        // Example: with pages 1 and 2 loaded (20 rows), page becomes 3 and the
                        // reply's rows are appended after the first 20.
                        page++;
                        downloadGoodKindInfo(choosenCatId, page, row);
                        //刷新数据
                        adapter.notifyDataSetChanged();
                        rv.loadMoreComplete();
                    }
                }, 2000);

            }
        });

        searchButton.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; every other action is still
                // reported as handled by returning true.
                String keyWord = v.getText().toString().trim();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // page is reset so the search asks for its first page, and searching is set so
                    // load-more cannot mix paged rows into the search results.
                    page = 1;
                    searching = true;
                    if (search == 11) {
                        searchMerchant(keyWord);
                    } else if (search == 12) {
                        searchGoods(keyWord);
                    } else {
                        searchMerchant(keyWord);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Posts agentId, checkStatus, page and row to the goods endpoint and appends the returned
     * items to dList. The parameters shadow the fields of the same name, so getParams, the error
     * handler and the retry after a token refresh all use the values captured at call time, not
     * later changes to the fields.
     */
    private void downloadGoodKindInfo(final int choosenCatId, final int page, final int row) {
        String agentId = ((MyApplication) getApplication()).agentId;

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/agent/getAgentGoods",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt throws JSONException when status is missing or not numeric;
                            // the catch below only prints the stack trace, and the list stays as
                            // it was.
                            int status = jsonObject.getInt("status");
                            if (status == 1) {

                                AgentGoodsResp agentGoodsResp = gson.fromJson(response, AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                // The parsed items are appended, so page 2 lands after page 1 in
                                // the same list.
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                //token过期
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    // After the application refreshes its token, the same page is
                                    // requested again with the captured arguments; getHeaders
                                    // reads the token anew, so the retry sends the refreshed one.
                                    @Override
                                    public void postUpdateToken() {
                                        downloadGoodKindInfo(choosenCatId, page, row);
                                    }
                                });
                            } else {
                                // Any other status is treated as the end of the data: tips is read
                                // but not shown, a fixed message is toasted and dList keeps the
                                // rows it already has. If tips is absent, getString throws and the
                                // toast is skipped.
                                jsonObject.getString("tips");
                                ToastUtil.showToast(AgentGoodsActivity.this, "数据加载完毕");
                                data = null;
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request the page counter is rolled back only if it still equals the
                // page this request asked for and is above 1. Example: load-more raised page to 3
                // and that request fails, so page goes back to 2 and the next load-more asks for 3
                // again; page 1 is never lowered.
                if (page > 1 && AgentGoodsActivity.this.page == page) {
                    AgentGoodsActivity.this.page = page - 1;
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("agentId", "" + agentId);
                map.put("checkStatus", "" + choosenCatId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The token is read when Volley builds the request's headers, not when the request
                // was queued.
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(request);
    }

    //按审核状态筛选商品
    private void filterPriceAndSalesNum(final int choosenCatId) {
        // Requests the goods for one check status. Unlike downloadGoodKindInfo, page and row are
        // read from the fields when the request is built, and a network failure leaves page
        // unchanged.
        String agentId = ((MyApplication) getApplication()).agentId;
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/agent/getAgentGoods",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentGoodsResp agentGoodsResp = gson.fromJson(response,
                                        AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                // The filter pick has already emptied dList and set page to 1, so
                                // these items become the whole list.
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                //token过期
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        filterPriceAndSalesNum(choosenCatId);
                                    }
                                });
                            } else {
                                // Any other status shows the server's tips text and empties the
                                // list, so no rows from an earlier status remain.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(AgentGoodsActivity.this, tips);
                                dList.clear();
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network failures are ignored here; the list stays as the filter pick left it.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("agentId", "" + agentId);
                map.put("checkStatus", "" + choosenCatId);
                map.put("page", "" + page);
                map.put("row", "" + row);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };
        requestQueue.add(request);
    }

    /**
     * Animates the rotation property from the view's current angle to toDegrees over 300 ms; 180
     * turns the arrow while the category pop-up is open and 0 turns it back on dismiss.
     */
    private void rotateFilterArrow(View targetView, float toDegrees) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(targetView, "rotation", toDegrees);
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Binds this handler to five views by resource id; the switch acts on tv_back, iv_back, ll_cat
     * and btn_ll, and a click from a bound view not listed there does nothing.
     */
    @OnClick({2131820734, 2131820713, 2131821225, 2131821284, 2131821283})
    public void onClick(View view) {

        // 加载筛选布局
        View contentView = View.inflate(this, R.layout.pop_up_filter, null);
        // The filter layout is inflated on every click, even for the back buttons, so each
        // category pop-up gets its own fresh RecyclerView.
        RecyclerView rvFilter = (RecyclerView) contentView.findViewById(R.id.rv_filter);

        switch (view.getId()) {

            case R.id.tv_back:
                this.finish();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_cat:
                filterStatus = FILTER_STATUS_CAT;
                // Closing the open pop-up first also runs its dismiss listener, which turns its
                // arrow back before this one turns to 180.
                if (showingPop != null && showingPop.isShowing()) {
                    showingPop.dismiss();
                }
                rotateFilterArrow(ivArrowCat, 180);
                catPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                showingPop = catPop;

                catPop.setFocusable(true);
                // The pop-up gets the white background drawable defined below and focus, and its
                // dismiss listener turns ivArrowCat back to 0 however it closes.
                catPop.setBackgroundDrawable(background);
                catPop.setOnDismissListener(new OnPopupWindowDismissListener(ivArrowCat));
                catPop.showAsDropDown(view, 0, 1);

                // The adapter is given the pop-up so a row click can close it; it is attached
                // after showAsDropDown, and the list fills in once the adapter is set.
                filterAdapter = new FilterAdapter(catPop);
                rvFilter.setAdapter(filterAdapter);
                rvFilter.setLayoutManager(new LinearLayoutManager(this));
                break;
            case R.id.btn_ll:
                // A new search-type pop-up is built on each click, so the toggle in
                // showPopupWindow only ever sees this new instance; it is anchored to mohuBtn
                // rather than to the clicked view.
                AddPopWindow addPopWindow = new AddPopWindow(AgentGoodsActivity.this);
                addPopWindow.showPopupWindow(mohuBtn);
                break;
        }
    }

    /**
     * 选择搜索类型（商家或商品）的弹窗
     */
    class AddPopWindow extends PopupWindow {
        private View conentView;

        public AddPopWindow(Activity context) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.add_popup_dialog, null);
            context.getWindowManager().getDefaultDisplay()
                    .getHeight();
            // The width is half the display width plus 50 px: on a 1080 px wide display that gives
            // 590 px.
            final int w = context.getWindowManager().getDefaultDisplay()
                    .getWidth();
            // 设置弹出窗体的View
            this.setContentView(conentView);
            // 设置弹出窗体的宽
            this.setWidth(w / 2 + 50);
            // 设置弹出窗体的高
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            //外面点击消失
            this.setOutsideTouchable(true);
            this.update();
            // 实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(00000000);
            // 设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            // 设置弹出窗体动画效果
            this.setAnimationStyle(R.style.AnimationPreview);

            //搜索类型的点击事件

            LinearLayout add_task_layout = (LinearLayout) conentView.findViewById(R.id.add_task_layout);
            LinearLayout team_member_layout = (LinearLayout) conentView.findViewById(R.id.team_member_layout);
            // Choosing merchant search sets search to 11 and changes the hint, so the next
            // keyboard search calls searchMerchant.
            add_task_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    ToastUtil.showToast(AgentGoodsActivity.this, "商家搜索");
                    searchButton.setHint("请输入商家名称");
                    search = 11;

                    dismiss();
                }
            });
            // Choosing goods search sets search to 12, so the next keyboard search calls
            // searchGoods with the typed keyword.
            team_member_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast(AgentGoodsActivity.this, "商品搜索");
                    searchButton.setHint("请输入商品名称");
                    search = 12;
                    dismiss();
                }
            });
        }

        /**
         * 显示popupWindow
         */
        public void showPopupWindow(View parent) {
            // Shows the pop-up below parent, shifted right by half of parent's declared layout
            // width and 18 px down, or closes it if already showing. For a declared width of
            // MATCH_PARENT (-1) the shift is 0, and for WRAP_CONTENT (-2) it is -1 px.
            if (!this.isShowing()) {
                // 以下拉方式显示popupwindow
                showAsDropDown(parent, parent.getLayoutParams().width / 2, 18);
            } else {
                this.dismiss();
            }
        }

    }

    // popUpWindow的监听事件
    class OnPopupWindowDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Arrow to turn back to 0 degrees when the pop-up closes, whether by a row pick, an
         * outside touch or another pop-up replacing it.
         */
        private View ivArrow;

        public OnPopupWindowDismissListener(View ivArrow) {
            this.ivArrow = ivArrow;
        }

        @Override
        public void onDismiss() {
            rotateFilterArrow(ivArrow, 0);
        }
    }

    /**
     * Fills the category pop-up with white; setAlpha and setColorFilter have empty bodies, so
     * alpha and color filters leave the drawing unchanged.
     */
    private Drawable background = new Drawable() {

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public int getOpacity() {
            return 50;
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
        }
    };

    /**
     * Lists the options for the current filterStatus and applies the user's pick; it keeps the
     * pop-up so a pick can close it.
     */
    class FilterAdapter extends RecyclerView.Adapter<FilterHolder> {

        private final PopupWindow popupWindow;

        public FilterAdapter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View iemView = null;
            iemView = View.inflate(AgentGoodsActivity.this, R.layout.pop_up_filter_item, null);
            return new FilterHolder(iemView);
        }

        @Override
        public void onBindViewHolder(FilterHolder holder, int position) {
            switch (filterStatus) {
                case FILTER_STATUS_CAT:
                    // position indexes both checkStatus and catIds, which line up one to one.
                    final String catName = checkStatus[position];
                    holder.tvCat.setText(catName);
                    final int catId = catIds[position];

                    // The selected row gets the main color, the left marker and white text, with
                    // its divider hidden; every other row is set back explicitly because recycled
                    // holders keep the styling of their last bind.
                    if (choosenCatId == catId) {
                        holder.llOut.setBackgroundColor(getResources().getColor(R.color.mainColor));
                        holder.ivLeft.setVisibility(View.VISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.white));
                        holder.divider.setVisibility(View.INVISIBLE);
                    } else {
                        holder.llOut.setBackgroundColor(0);
                        holder.ivLeft.setVisibility(View.INVISIBLE);
                        holder.tvCat.setTextColor(getResources().getColor(R.color.fontColor2));
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The choice is stored first, so the row highlight and any later
                            // refresh or load-more use the new status.
                            choosenCatId = catId;
                            // Resetting page, emptying dList and clearing searching make the
                            // filtered list start again from its first page.
                            page = 1; dList.clear(); searching = false;
                            adapter.notifyDataSetChanged();
                            tvAll.setText(catName);
                            popupWindow.dismiss();
                            // The id -1 goes through downloadGoodKindInfo, which sends checkStatus
                            // -1; any other id goes through filterPriceAndSalesNum, since catId
                            // has just been stored in choosenCatId and the two are equal. Example:
                            // picking the fourth label (index 3) sends checkStatus 2.
                            if (catId == -1) {
                                downloadGoodKindInfo(choosenCatId, page, row);
                            } else if (catId == choosenCatId) {
                                filterPriceAndSalesNum(choosenCatId);
                            }
                        }
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Six rows for the status filter, from catIds.length; zero for any other filterStatus.
            int count = 0;

            switch (filterStatus) {
                case FILTER_STATUS_CAT:
                    count = catIds.length;
                    break;
            }
            return count;
        }
    }

    class FilterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left)
        ImageView ivLeft;
        @BindView(R.id.tv_cat)
        TextView tvCat;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ll_out)
        LinearLayout llOut;

        public FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * View holder for one goods row; being static, it holds no reference to the activity.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        RoundAngleImageView ivImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_sale)
        TextView tvSale;
        @BindView(R.id.tv_sale_number)
        TextView tvSaleNumber;
        @BindView(R.id.tv_check_status)
        TextView tvCheckStatus;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Renders dList and reads the field on every call, so swapping in a new list and calling
     * notifyDataSetChanged is enough to show new data.
     */
    class GoodsKindsAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(AgentGoodsActivity.this, R.layout.agent_goods_kinds_item, null);
            return new Holder(itemView);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Returns early on an empty list; getItemCount reports 0 then, so this is not reached
            // in normal binding.
            if (dList == null || dList.size() == 0) {
                return;
            }
            AgentGoodsRespData agentGoodsRespData = dList.get(position);
            String checkStatus = agentGoodsRespData.getCheckStatus();
            long createTime = agentGoodsRespData.getCreateTime();

            // createTime is in seconds and Date takes milliseconds. Example: 1500000000 seconds
            // becomes 1500000000000 ms, which is then formatted as yyyy-MM-dd in the device's
            // default time zone.
            Date dat = new Date(createTime * 1000);//秒转毫秒

            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(dat);

            //设置时间格式
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String sb = format.format(gc.getTime()) + "";

            String goodsName = agentGoodsRespData.getGoodsName();
            String merchantName = agentGoodsRespData.getMerchantName();

            // The RMB price is cast to int, which drops the fraction: 19.9 is shown as 19元.
            int salePriceRMB = (int) agentGoodsRespData.getSalePriceRMB();
            agentGoodsRespData.getSalePriceUB();
            agentGoodsRespData.getSalePriceJF();

            String goodsImg = agentGoodsRespData.getGoodsImg();
            int saleNumber = agentGoodsRespData.getSaleNumber();

            // The check status text is shown as the server sends it, not mapped through the filter
            // labels.
            holder.tvCheckStatus.setText(checkStatus);
            holder.tvGoodsName.setText(goodsName);
            holder.tvSaleNumber.setText(saleNumber + "");
            holder.tvMerchantName.setText(merchantName);
            holder.tvSale.setText(salePriceRMB + "元");
            holder.tvCreateTime.setText(sb + "");

            if (dList == null || dList.size() == 0) {
                return;
            } else {
                // goodsImg is appended to a fixed image host path; Picasso loads it asynchronously
                // into this row's image view.
                Picasso.with(AgentGoodsActivity.this).load("http://img.shop.example//" + goodsImg).into(holder.ivImage);
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows dList's current size, so an empty or replaced list is
            // reflected after notifyDataSetChanged.
            if (dList == null || dList.size() == 0) {
                return 0;
            } else {
                return dList.size();
            }
        }
    }

    /**
     * Searches goods by merchant name, asking for every match in one page, and replaces dList with
     * the results instead of appending; a 403 reply refreshes the token and repeats the same
     * search.
     */
    private void searchMerchant(final String merName) {
        String agentId = ((MyApplication) getApplication()).agentId;

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/agent/getAgentGoods",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Logs the raw reply at info level before parsing it.
                        Log.i("fhkahfau", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentGoodsResp agentGoodsResp = gson.fromJson(response,
                                        AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                // A new list replaces dList so rows from an earlier search, page
                                // or filter do not stay on screen.
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                //如果输入了新名字，把原来名字的内容清除掉
                                dList = new ArrayList<AgentGoodsRespData>();
                                // 添加数据，直接改变 adapter 底层的 ArrayList 集合
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                //token过期
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        searchMerchant(merName);
                                    }
                                });
                            } else {
                                // Any other status shows the server's tips text and leaves an
                                // empty list.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(AgentGoodsActivity.this, tips);
                                dList = new ArrayList<AgentGoodsRespData>();
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("agentId", "" + agentId);
                // merName is the trimmed keyword from the search box.
                map.put("merName", merName);
                map.put("page", "" + page);
                // Integer.MAX_VALUE is 2147483647, sent as text to ask for all matches on one
                // page; this is why load-more does nothing while searching is true.
                map.put("row", Integer.MAX_VALUE + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(request);
    }

    /**
     * Works like searchMerchant but sends the keyword as goodName; its 403 retry repeats the goods
     * search with the same keyword.
     */
    private void searchGoods(final String goodName) {
        String agentId = ((MyApplication) getApplication()).agentId;
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.shop.example/shopInterface/mobile/agent/getAgentGoods",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                AgentGoodsResp agentGoodsResp = gson.fromJson(response,
                                        AgentGoodsResp.class);
                                data = agentGoodsResp.getData();
                                List<AgentGoodsRespData> agentGoodsRespDatas = Arrays.asList(data);
                                //如果输入了新名字，把原来名字的内容清除掉
                                dList = new ArrayList<AgentGoodsRespData>();
                                // 添加数据，直接改变 adapter 底层的 ArrayList　集合
                                dList.addAll(agentGoodsRespDatas);
                                adapter.notifyDataSetChanged();
                            } else if (status == 403) {
                                //token过期
                                ((MyApplication) getApplication()).updateToken(new OnTokenUpdatedListener() {
                                    @Override
                                    public void postUpdateToken() {
                                        searchGoods(goodName);
                                    }
                                });
                            } else {
                                // Any other status shows the server's tips text and leaves an
                                // empty list.
                                String tips = jsonObject.getString("tips");
                                ToastUtil.showToast(AgentGoodsActivity.this, tips);
                                dList = new ArrayList<AgentGoodsRespData>();
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<String, String>();
                map.put("agentId", "" + agentId);
                map.put("goodName", goodName);
                map.put("page", "" + page);
                // Asks for every match on one page, the same as the merchant search.
                map.put("row", Integer.MAX_VALUE + "");
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                String token = ((MyApplication) getApplication()).token;
                map.put("token", token);
                return map;
            }
        };

        requestQueue.add(request);
    }

}
