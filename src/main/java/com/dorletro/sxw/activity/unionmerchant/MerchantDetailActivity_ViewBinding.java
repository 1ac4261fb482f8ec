/*
 * Connects a MerchantDetailActivity's view fields to views located through the Finder and routes
 * clicks on four of them back to the activity's onClick methods. The constructor looks up each
 * view, stores it on the target, and for each clickable view also keeps its own reference and
 * attaches a debouncing click listener. unbind reverses this. It nulls every target field,
 * detaches the four listeners through the kept references, and then drops the target, so a binding
 * can be unbound only once.
 */
package com.dorletro.sxw.activity.unionmerchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

/**
 * T admits MerchantDetailActivity or any subclass; target stays set from the constructor until
 * unbind clears it.
 */
public class MerchantDetailActivity_ViewBinding<T extends MerchantDetailActivity> implements Unbinder {
    protected T target;

    /**
     * The four private view fields let unbind reach the clickable views after the target's fields
     * have been nulled.
     */
    private View view2131820839;

    private View view2131820981;

    private View view2131820983;

    private View view2131820734;

    public MerchantDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with an error naming the quoted field if the id
        // is missing or the view has another type. Fields assigned before the failing one stay set
        // and later ones are never bound.
        target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvMerchantname = finder.findRequiredViewAsType(source, R.id.tv_merchantname, "field 'tvMerchantname'", TextView.class);
        target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvShoredesc = finder.findRequiredViewAsType(source, R.id.tv_shoredesc, "field 'tvShoredesc'", TextView.class);
        // A clickable view is found once without a type and then cast. The same instance goes into
        // the target field, into a private field, and receives the listener.
        view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow' and method 'onClick'");
        target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'", LinearLayout.class);
        view2131820839 = view;
        // This listener calls the no-argument onClick, so the handler for ll_show is not told
        // which view was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvShow = finder.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        target.ivShow = finder.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
        // ivDitu, ivCall and the back view all call onClick(View), so that one method receives all
        // three and can tell them apart only by the view argument.
        view = finder.findRequiredView(source, R.id.iv_ditu, "field 'ivDitu' and method 'onClick'");
        target.ivDitu = finder.castView(view, R.id.iv_ditu, "field 'ivDitu'", ImageView.class);
        view2131820981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onClick'");
        target.ivCall = finder.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
        view2131820983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The ten ivImageShow views are bound as plain ImageViews and get no listeners.
        target.ivImageShow0 = finder.findRequiredViewAsType(source, R.id.iv_image_show0, "field 'ivImageShow0'", ImageView.class);
        target.ivImageShow1 = finder.findRequiredViewAsType(source, R.id.iv_image_show1, "field 'ivImageShow1'", ImageView.class);
        target.ivImageShow2 = finder.findRequiredViewAsType(source, R.id.iv_image_show2, "field 'ivImageShow2'", ImageView.class);
        target.ivImageShow3 = finder.findRequiredViewAsType(source, R.id.iv_image_show3, "field 'ivImageShow3'", ImageView.class);
        target.ivImageShow4 = finder.findRequiredViewAsType(source, R.id.iv_image_show4, "field 'ivImageShow4'", ImageView.class);
        target.ivImageShow5 = finder.findRequiredViewAsType(source, R.id.iv_image_show5, "field 'ivImageShow5'", ImageView.class);
        target.ivImageShow6 = finder.findRequiredViewAsType(source, R.id.iv_image_show6, "field 'ivImageShow6'", ImageView.class);
        target.ivImageShow7 = finder.findRequiredViewAsType(source, R.id.iv_image_show7, "field 'ivImageShow7'", ImageView.class);
        target.ivImageShow8 = finder.findRequiredViewAsType(source, R.id.iv_image_show8, "field 'ivImageShow8'", ImageView.class);
        target.ivImageShow9 = finder.findRequiredViewAsType(source, R.id.iv_image_show9, "field 'ivImageShow9'", ImageView.class);
        // The back view has no field on the target, so view2131820734 is the only reference unbind
        // can use to remove its listener.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131820734 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and fails here instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivImage = null;
        target.tvMerchantname = null;
        target.tvAddress = null;
        target.tvPhoneNum = null;
        target.tvShoredesc = null;
        target.llShow = null;
        target.tvShow = null;
        target.ivShow = null;
        target.ivDitu = null;
        target.ivCall = null;
        target.ivImageShow0 = null;
        target.ivImageShow1 = null;
        target.ivImageShow2 = null;
        target.ivImageShow3 = null;
        target.ivImageShow4 = null;
        target.ivImageShow5 = null;
        target.ivImageShow6 = null;
        target.ivImageShow7 = null;
        target.ivImageShow8 = null;
        target.ivImageShow9 = null;

        // The listeners are cleared through the private references because the target fields are
        // already null. Removing each listener also drops its captured reference to the target.
        view2131820839.setOnClickListener(null);
        view2131820839 = null;
        view2131820981.setOnClickListener(null);
        view2131820981 = null;
        view2131820983.setOnClickListener(null);
        view2131820983 = null;
        view2131820734.setOnClickListener(null);
        view2131820734 = null;

        this.target = null;
    }
}
