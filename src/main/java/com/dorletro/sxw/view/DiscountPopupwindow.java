/*
 * Shows a bottom-anchored popup that lists discounts. Tapping an item marks it selected in the
 * adapter, reports its position to the PopupBackListener and closes the popup. While the popup is
 * open the host activity's window is dimmed to half alpha, and the dismiss listener restores full
 * alpha whichever way the popup closes. showPopup works as a toggle: it opens the popup when
 * hidden and dismisses it when shown.
 */
package com.dorletro.sxw.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorletro.sxw.R;
import com.dorletro.sxw.adapter.merchant.AdapterDiscount;
import com.dorletro.sxw.bean.response.discount.DiscountBean;
import com.dorletro.sxw.interfaces.PopupBackListener;

import java.util.List;

public class DiscountPopupwindow extends PopupWindow {
    private Context context;
    private Activity activity;
    private LayoutInflater mInflater;
    private View view;
    private List<DiscountBean>  discountBeans;
    private AdapterDiscount adapterDiscount;
    private PopupBackListener listener;
    public DiscountPopupwindow(Context context, List<DiscountBean> discountBeans,PopupBackListener listener) {
        this.context = context;
        this.discountBeans = discountBeans;
        this.listener = listener;
        // The context must be an Activity, or this cast throws ClassCastException. The activity
        // supplies the screen metrics and the window that gets dimmed.
        activity = (Activity) context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setView();
    }
    private void setView() {

        view = mInflater.inflate(R.layout.popupwindow_discounts, null);
        ListView discunt_lv = (ListView) view.findViewById(R.id.discunt_lv);
        Button popup_close = (Button) view.findViewById(R.id.popup_close);
        adapterDiscount = new AdapterDiscount(context,discountBeans);
        discunt_lv.setAdapter(adapterDiscount);
        // The first entry starts out selected, before any tap.
        adapterDiscount.selectedPosition(0);
        discunt_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterDiscount.selectedPosition(position);
                if (listener != null){
                    listener.backListener(position);
                }
                // Dismissing fires the dismiss listener, which undims the window.
                dismiss();
            }
        });
        popup_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is half the display height in pixels, e.g. 960 on a screen 1920 pixels tall.
        this.setHeight(dm.heightPixels/2);
        this.setFocusable(true);
        // Together with the background drawable set next, these let a touch outside the popup or
        // the back key close it, which also runs onDismiss.
        this.setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popup_background));
        this.setTouchable(true);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                BackgroudAlpha(1f);
            }
        });
    }

    /**
     * 设置背景颜色变暗
     * @param f
     */
    private void BackgroudAlpha(float f) {
        // The alpha applies to the whole activity window: 0.5 dims it and 1 restores it.
        WindowManager.LayoutParams l = activity.getWindow().getAttributes();
        l.alpha = f;
        activity.getWindow().setAttributes(l);
    }
    public void showPopup(View view){
        if(!this.isShowing()){
            // 从底部显示popupwindow
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
            // Dimming happens only when the popup opens. Every close path, including the else
            // branch, restores the alpha through the dismiss listener.
            BackgroudAlpha(0.5f);
        }else{
            dismiss();
        }
    }
}
