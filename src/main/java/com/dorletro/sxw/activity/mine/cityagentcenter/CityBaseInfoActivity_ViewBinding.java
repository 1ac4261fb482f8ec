/*
 * Binds a CityBaseInfoActivity to its layout and undoes that binding later. The constructor looks
 * up each view in source through the Finder, stores it in the activity's field, and forwards
 * clicks on iv_back and tv_back to the activity's onClick. A missing view or a wrong type stops
 * binding at once. unbind clears the fields, detaches the two listeners, and then nulls target, so
 * it can run only once.
 */
package com.dorletro.sxw.activity.mine.cityagentcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class CityBaseInfoActivity_ViewBinding<T extends CityBaseInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view apart from the activity's field, so unbind can still detach its
   * listener after that field is set to null.
   */
  private View view2131820734;

  private View view2131820713;

  public CityBaseInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once as a plain View and then cast,
    // so one lookup serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    // The debouncing listener collapses taps that come in quick succession into one call. Both
    // back controls pass their view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvAgentName = finder.findRequiredViewAsType(source, R.id.tv_agentName, "field 'tvAgentName'", TextView.class);
    target.tvContactName = finder.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    target.tvPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvBalanceMoney = finder.findRequiredViewAsType(source, R.id.tv_balanceMoney, "field 'tvBalanceMoney'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBindTime = finder.findRequiredViewAsType(source, R.id.tv_bindTime, "field 'tvBindTime'", TextView.class);
    target.tvLastUpdateTime = finder.findRequiredViewAsType(source, R.id.tv_lastUpdateTime, "field 'tvLastUpdateTime'", TextView.class);
    target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAgentaddress = finder.findRequiredViewAsType(source, R.id.tv_agentaddress, "field 'tvAgentaddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;
    target.tvAgentName = null;
    target.tvContactName = null;
    target.tvPhoneNum = null;
    target.tvBalanceMoney = null;
    target.tvAddress = null;
    target.tvBindTime = null;
    target.tvLastUpdateTime = null;
    target.ivImg = null;
    target.tvAgentaddress = null;

    // Removing the listeners matters because each one captured target. A view left holding its
    // listener would still reach the activity after unbinding.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;

    this.target = null;
  }
}
