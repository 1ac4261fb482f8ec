/*
 * Binds sixteen view fields of an AgentPosApplyActivity from a source view and wires six of them
 * to the activity's single onClick(View). The constructor looks up each view, assigns it on the
 * target, and gives each clickable one a listener that forwards to onClick. It also keeps those
 * six views in its own fields for unbind. unbind may run only once: it nulls the target's fields,
 * detaches the six listeners, then drops the target.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class AgentPosApplyActivity_ViewBinding<T extends AgentPosApplyActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here, apart from the target's fields, because unbind nulls those
   * fields before it removes the listeners and needs another way to reach the views.
   */
  private View tvAllView;
  private View tvDaishenheView;
  private View tvYiwanchengView;
  private View tvBeijujueView;
  private View llBackView;
  private View tvStartView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public AgentPosApplyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are split. The raw View is kept in tvAllView and
    // receives the listener, while castView checks its type for the target field. The description
    // names both the field and onClick, so a failed lookup says which binding needed it.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // Every listener passes the clicked view as p0 to the same onClick, so that method must tell
    // the six views apart by the view it receives. DebouncingOnClickListener ignores a click that
    // comes before an earlier one has been reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are found and typed in one call; vAll stays a plain View with no
    // cast.
    target.vAll = finder.findRequiredView(source, R.id.v_all, "field 'vAll'");
    target.rlAll = finder.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_daishenhe, "field 'tvDaishenhe' and method 'onClick'");
    target.tvDaishenhe = finder.castView(view, R.id.tv_daishenhe, "field 'tvDaishenhe'", TextView.class);
    tvDaishenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToPay = finder.findRequiredViewAsType(source, R.id.rl_to_pay, "field 'rlToPay'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_yiwancheng, "field 'tvYiwancheng' and method 'onClick'");
    target.tvYiwancheng = finder.castView(view, R.id.tv_yiwancheng, "field 'tvYiwancheng'", TextView.class);
    tvYiwanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToDeliver = finder.findRequiredViewAsType(source, R.id.rl_to_deliver, "field 'rlToDeliver'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_beijujue, "field 'tvBeijujue' and method 'onClick'");
    target.tvBeijujue = finder.castView(view, R.id.tv_beijujue, "field 'tvBeijujue'", TextView.class);
    tvBeijujueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToTake = finder.findRequiredViewAsType(source, R.id.rl_to_take, "field 'rlToTake'", RelativeLayout.class);
    target.vDaishenhe = finder.findRequiredView(source, R.id.v_daishenhe, "field 'vDaishenhe'");
    target.vYiwancheng = finder.findRequiredView(source, R.id.v_yiwancheng, "field 'vYiwancheng'");
    target.vBeijujue = finder.findRequiredView(source, R.id.v_beijujue, "field 'vBeijujue'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // actvSubject is bound as EditText, so any EditText subclass in the layout also passes this
    // type check.
    target.actvSubject = finder.findRequiredViewAsType(source, R.id.actvSubject, "field 'actvSubject'", EditText.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind has finished, so this guard makes a second call
    // fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAll = null;
    target.vAll = null;
    target.rlAll = null;
    target.tvDaishenhe = null;
    target.rlToPay = null;
    target.tvYiwancheng = null;
    target.rlToDeliver = null;
    target.tvBeijujue = null;
    target.rlToTake = null;
    target.vDaishenhe = null;
    target.vYiwancheng = null;
    target.vBeijujue = null;
    target.llBack = null;
    target.tvStart = null;
    target.actvSubject = null;
    target.rv = null;

    // Each listener is detached through the view kept at bind time, since the matching target
    // field is already null by this point.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDaishenheView.setOnClickListener(null);
    tvDaishenheView = null;
    tvYiwanchengView.setOnClickListener(null);
    tvYiwanchengView = null;
    tvBeijujueView.setOnClickListener(null);
    tvBeijujueView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;

    // Dropping target last releases the activity from this binding and arms the guard above.
    this.target = null;
  }
}
