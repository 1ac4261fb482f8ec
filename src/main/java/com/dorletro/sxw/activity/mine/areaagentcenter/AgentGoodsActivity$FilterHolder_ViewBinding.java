/*
 * Wires a filter holder's five view fields to views found in the source by resource id, and later
 * clears them. The constructor fills every field at once; unbind nulls them and drops the target,
 * so a binding can be released only once.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AgentGoodsActivity$FilterHolder_ViewBinding<T extends AgentGoodsActivity.FilterHolder>
  implements Unbinder
{
  protected T target;

  public AgentGoodsActivity$FilterHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    // Required lookups fail when the id is absent or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCat = finder.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llOut = finder.findRequiredViewAsType(source, R.id.ll_out, "field 'llOut'", LinearLayout.class);
  }

  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.ivLeft = null;
    target.tvCat = null;
    target.divider = null;
    target.ll = null;
    target.llOut = null;
    this.target = null;
  }
}
