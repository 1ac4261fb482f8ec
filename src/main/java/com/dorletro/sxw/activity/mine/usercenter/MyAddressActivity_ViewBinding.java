/*
 * Binds the activity's five view fields and routes clicks on the back and add views to the
 * activity's onClick, then undoes all of it on unbind. The two clicked views are also kept in
 * their own fields, so unbind can still detach their listeners after the target's fields are
 * nulled. A second unbind throws, because the stored target is cleared.
 */
package com.dorletro.sxw.activity.mine.usercenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.dorletro.sxw.view.EmptyRecyclerView;
import com.dorletro.sxw.view.ReboundScrollView;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  private View addAddressView;

  public MyAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.relative_no_data = finder.findRequiredViewAsType(source, R.id.relative_no_data, "field 'relative_no_data'", RelativeLayout.class);
    target.address_rebound = finder.findRequiredViewAsType(source, R.id.address_rebound, "field 'address_rebound'", ReboundScrollView.class);
    // The view is looked up once, then cast into the llBack field and kept in llBackView so its
    // listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a quick double tap on back
    // or add reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'", RelativeLayout.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound last; init, which runs after binding, relies on it being set.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", EmptyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relative_no_data = null;
    target.address_rebound = null;
    target.llBack = null;
    target.addAddress = null;
    target.rv = null;

    // Removing the listeners means the views no longer hold the activity through these anonymous
    // listeners once bindings are cleared.
    llBackView.setOnClickListener(null);
    llBackView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;

    this.target = null;
  }
}
