/*
 * Binds the activity's title TextView and XRecyclerView from a source view by id, and unbind
 * clears them again.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class MerchantBillingActivity_ViewBinding<T extends MerchantBillingActivity>
  implements Unbinder
{
  protected T target;
  
  public MerchantBillingActivity_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvTile = null;
    target.rv = null;
    // Clearing target last marks this binding as spent, so a repeated unbind throws instead of
    // passing silently.
    this.target = null;
  }
}
