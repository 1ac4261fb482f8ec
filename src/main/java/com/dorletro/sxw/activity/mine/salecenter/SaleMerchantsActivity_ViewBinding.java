/*
 * Binds the filter and list screen of SaleMerchantsActivity: start and end time, a subject field,
 * ascending and descending radio buttons with their group, a start button, a back row, a tv_start
 * text and an XRecyclerView. Eight views are both fields and click targets; each gets a debounced
 * listener that passes the tapped view to the activity's onClick. actvSubject and rv are plain
 * fields. unbind nulls all ten fields, detaches the eight listeners and then clears target, so it
 * may run only once.
 */
package com.dorletro.sxw.activity.mine.salecenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class SaleMerchantsActivity_ViewBinding<T extends SaleMerchantsActivity> implements Unbinder {
  /**
   * Set by the constructor, read by every listener at tap time and nulled by unbind.
   */
  protected T target;

  /**
   * One holder per clickable view, used only by unbind to remove listeners.
   */
  private View view2131821239;

  private View view2131821240;

  private View view2131821680;

  private View view2131821285;

  private View view2131821286;

  private View view2131821744;

  private View view2131820886;

  private View view2131821745;

  public SaleMerchantsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    // etStartTime and etEndTime are cast to TextView, so any TextView subclass in the layout
    // satisfies the cast.
    view = finder.findRequiredView(source, R.id.et_startTime, "field 'etStartTime' and method 'onClick'");
    target.etStartTime = finder.castView(view, R.id.et_startTime, "field 'etStartTime'", TextView.class);
    view2131821239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_endTime, "field 'etEndTime' and method 'onClick'");
    target.etEndTime = finder.castView(view, R.id.et_endTime, "field 'etEndTime'", TextView.class);
    view2131821240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // actvSubject is cast to EditText and gets no listener from this binding.
    target.actvSubject = finder.findRequiredViewAsType(source, R.id.actvSubject, "field 'actvSubject'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    view2131821680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each radio button gets its own listener, so every tap on rbAscend or rbDescend reaches
    // onClick, debounced like the others.
    view = finder.findRequiredView(source, R.id.rb_ascend, "field 'rbAscend' and method 'onClick'");
    target.rbAscend = finder.castView(view, R.id.rb_ascend, "field 'rbAscend'", RadioButton.class);
    view2131821285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_descend, "field 'rbDescend' and method 'onClick'");
    target.rbDescend = finder.castView(view, R.id.rb_descend, "field 'rbDescend'", RadioButton.class);
    view2131821286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radio_group also gets a listener. A tap on a child button is consumed by that clickable
    // button, so the group's listener fires only for taps that land on the group itself.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup' and method 'onClick'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view2131821744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131820886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131821745 = view;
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
    // Throws on a second call instead of failing later on the nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.actvSubject = null;
    target.btnStart = null;
    target.rbAscend = null;
    target.rbDescend = null;
    target.radioGroup = null;
    target.llBack = null;
    target.tvStart = null;

    // Each listener is cleared before its holder is dropped; the order among the eight does not
    // matter.
    view2131821239.setOnClickListener(null);
    view2131821239 = null;
    view2131821240.setOnClickListener(null);
    view2131821240 = null;
    view2131821680.setOnClickListener(null);
    view2131821680 = null;
    view2131821285.setOnClickListener(null);
    view2131821285 = null;
    view2131821286.setOnClickListener(null);
    view2131821286 = null;
    view2131821744.setOnClickListener(null);
    view2131821744 = null;
    view2131820886.setOnClickListener(null);
    view2131820886 = null;
    view2131821745.setOnClickListener(null);
    view2131821745 = null;

    // Cleared last because it is what the guard checks.
    this.target = null;
  }
}
