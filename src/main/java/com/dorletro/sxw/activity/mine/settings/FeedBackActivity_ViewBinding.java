/*
 * Connects FeedBackActivity to its layout. The four category check boxes, the content field and
 * the title become fields of target. Those check boxes, the two back controls and bt_submit all
 * send clicks to the one target.onClick, which receives the clicked view. Every view given a
 * listener is also kept in a private field, so unbind can remove the listener before dropping the
 * reference. Construct once per bind and call unbind at most once.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  protected T target;

  private View viewCbFunctionSuggestion;

  private View viewCbShoppingProblem;

  private View viewCbPerformanceProblem;

  private View viewCbOthers;

  private View view2131820713;

  private View view2131820734;

  private View view2131820818;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each check box is looked up once and used twice. castView checks that it is a CheckBox
    // before it is stored in target, and the same view then gets the click listener. A click
    // toggles the box first, so onClick sees the new checked state.
    view = finder.findRequiredView(source, R.id.cb_function_suggestion, "field 'cbFunctionSuggestion' and method 'onClick'");
    target.cbFunctionSuggestion = finder.castView(view, R.id.cb_function_suggestion, "field 'cbFunctionSuggestion'", CheckBox.class);
    viewCbFunctionSuggestion = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before doClick forwards
    // the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_shopping_problem, "field 'cbShoppingProblem' and method 'onClick'");
    target.cbShoppingProblem = finder.castView(view, R.id.cb_shopping_problem, "field 'cbShoppingProblem'", CheckBox.class);
    viewCbShoppingProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_performance_problem, "field 'cbPerformanceProblem' and method 'onClick'");
    target.cbPerformanceProblem = finder.castView(view, R.id.cb_performance_problem, "field 'cbPerformanceProblem'", CheckBox.class);
    viewCbPerformanceProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_others, "field 'cbOthers' and method 'onClick'");
    target.cbOthers = finder.castView(view, R.id.cb_others, "field 'cbOthers'", CheckBox.class);
    viewCbOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etContent and tvTile get fields but no listener, so unbind nulls them and has nothing to
    // detach.
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_submit has no field in target; its view is kept only here, for unbind.
    view = finder.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    view2131820818 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, then listeners are removed. Removing the listeners matters because
    // each anonymous listener captures target, so a view that outlives the activity would
    // otherwise keep it reachable.
    target.cbFunctionSuggestion = null;
    target.cbShoppingProblem = null;
    target.cbPerformanceProblem = null;
    target.cbOthers = null;
    target.etContent = null;
    target.tvTile = null;

    viewCbFunctionSuggestion.setOnClickListener(null);
    viewCbFunctionSuggestion = null;
    viewCbShoppingProblem.setOnClickListener(null);
    viewCbShoppingProblem = null;
    viewCbPerformanceProblem.setOnClickListener(null);
    viewCbPerformanceProblem = null;
    viewCbOthers.setOnClickListener(null);
    viewCbOthers = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820818.setOnClickListener(null);
    view2131820818 = null;

    this.target = null;
  }
}
