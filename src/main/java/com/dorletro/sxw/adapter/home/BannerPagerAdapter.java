/*
 * Pages through a fixed list of banner views. With more than one view, the pager reports
 * Integer.MAX_VALUE pages and maps each position onto a view by position % size, so swiping seems
 * endless; zero or one view gives a plain pager. A click on a page hands the clicked view and its
 * list index to the listener.
 */
package com.dorletro.sxw.adapter.home;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorletro.sxw.interfaces.AdapterBackListener;

import java.util.List;

/**
 * 首页轮播图：多于一张时循环，点击回传图片的序号
 */
public class BannerPagerAdapter extends PagerAdapter {
    private List<View> views;
    private AdapterBackListener listener;
    private Activity activity;

    public BannerPagerAdapter(List<View> views, Activity activity, AdapterBackListener listener) {
        this.views = views;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return views.size() > 1 ? Integer.MAX_VALUE : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 views, for example, positions 0, 1, 2, 3, 4 map to indexes 0, 1, 2, 0, 1.
        final int index = position % views.size();
        View view = views.get(index);
        if (views.size() == 2 && view.getParent() == container) {
            // 只有两张时左右两页是同一张图，另一页还占着它：这一页用一份副本
            ImageView copy = new ImageView(activity);
            copy.setImageDrawable(((ImageView) view).getDrawable());
            view = copy;
        } else if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.backListener(v, index);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are taken out of the container only when there are two views. For other sizes,
        // instantiateItem detaches a reused view from its old parent before adding it again.
        if (views.size() == 2) {
            container.removeView((View) object);
        }
    }
}
