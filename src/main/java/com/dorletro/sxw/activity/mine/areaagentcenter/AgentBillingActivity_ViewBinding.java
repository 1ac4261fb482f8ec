/*
 * Looks up the title TextView and the XRecyclerView by resource id under the given source and
 * stores them in the activity's fields. unbind clears those fields again, and it can run only once
 * per binding.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class AgentBillingActivity_ViewBinding<T extends AgentBillingActivity> implements Unbinder {
  protected T target;

  public AgentBillingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a repeated unbind call throws at the check above.
    this.target = null;

    target.tvTile = null;
    target.rv = null;
  }
}
