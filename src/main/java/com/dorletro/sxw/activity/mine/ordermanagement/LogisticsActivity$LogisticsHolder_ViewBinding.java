/*
 * Looks up the five views of one LogisticsHolder inside the given source and stores them in the
 * holder's fields. unbind sets those fields back to null and may run only once.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class LogisticsActivity$LogisticsHolder_ViewBinding<T extends LogisticsActivity.LogisticsHolder> implements Unbinder {
  protected T target;

  public LogisticsActivity$LogisticsHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, and the
    // quoted text names the field in that error.
    target.ivTraceCircle = finder.findRequiredViewAsType(source, R.id.iv_trace_circle, "field 'ivTraceCircle'", ImageView.class);
    target.tvTraceStation = finder.findRequiredViewAsType(source, R.id.tv_trace_station, "field 'tvTraceStation'", TextView.class);
    target.tvTraceTime = finder.findRequiredViewAsType(source, R.id.tv_trace_time, "field 'tvTraceTime'", TextView.class);
    target.vTop = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vBottom = finder.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTraceCircle = null;
    target.tvTraceStation = null;
    target.tvTraceTime = null;
    target.vTop = null;
    target.vBottom = null;

    this.target = null;
  }
}
