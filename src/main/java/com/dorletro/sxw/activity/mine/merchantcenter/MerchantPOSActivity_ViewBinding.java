/*
 * Binds the activity: the constructor finds the title TextView and the XRecyclerView by id in
 * source and assigns them to the target's fields, throwing if either is absent. unbind nulls both
 * fields and throws on a second call.
 */
package com.dorletro.sxw.activity.mine.merchantcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class MerchantPOSActivity_ViewBinding<T extends MerchantPOSActivity>
  implements Unbinder
{
  protected T target;

  public MerchantPOSActivity_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tvTile = null;
    target.rv = null;
    this.target = null;
  }
}
