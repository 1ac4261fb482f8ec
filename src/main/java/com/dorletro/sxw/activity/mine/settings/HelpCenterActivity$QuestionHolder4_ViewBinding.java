/*
 * Fills a QuestionHolder4's question text, header row, arrow and answer fields by looking each id
 * up in the source view. It keeps the holder so that unbind can null those fields again.
 */
package com.dorletro.sxw.activity.mine.settings;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class HelpCenterActivity$QuestionHolder4_ViewBinding<T extends HelpCenterActivity.QuestionHolder4> implements Unbinder {
  protected T target;

  public HelpCenterActivity$QuestionHolder4_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another class, and the quoted text
    // names the field in that error.
    target.tvQuestion = finder.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.rlQuestion = finder.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvAnswer = finder.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuestion = null;
    target.rlQuestion = null;
    target.ivArrow = null;
    target.tvAnswer = null;

    this.target = null;
  }
}
