/*
 * Binds ten view fields into AgentGoodsActivity and sends clicks from five of them (the two back
 * views, mohuBtn, llCat and btnLl) to the one onClick, which receives the clicked view. Views that
 * only display or take input are cast straight into fields. Clickable ones are first found as
 * plain Views, then cast, and are also remembered so unbind can detach their listeners. unbind can
 * run only once per binding.
 */
package com.dorletro.sxw.activity.mine.areaagentcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dorletro.sxw.R;

public class AgentGoodsActivity_ViewBinding<T extends AgentGoodsActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvBackView;

  private View mohuBtnView;

  private View llCatView;

  private View btnLlView;

  public AgentGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found as a plain View first, so the same reference can be cast into the activity's field and
    // also receive a listener; the description names both the field and the method, so a missing
    // id reports both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    target.tvAll = finder.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivArrowCat = finder.findRequiredViewAsType(source, R.id.iv_arrow_cat, "field 'ivArrowCat'", ImageView.class);
    // Cast to EditText, so the view with id search_button must be an EditText or a subclass, or
    // binding throws.
    target.searchButton = finder.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", EditText.class);
    view = finder.findRequiredView(source, R.id.mohu_btn, "field 'mohuBtn' and method 'onClick'");
    target.mohuBtn = finder.castView(view, R.id.mohu_btn, "field 'mohuBtn'", ImageView.class);
    mohuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.ll_cat, "field 'llCat' and method 'onClick'");
    target.llCat = finder.castView(view, R.id.ll_cat, "field 'llCat'", LinearLayout.class);
    llCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ll, "field 'btnLl' and method 'onClick'");
    target.btnLl = finder.castView(view, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    btnLlView = view;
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
    // A second unbind throws here because this.target was already cleared on the first call, so
    // nothing below runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.tvTile = null;
    target.tvAll = null;
    target.ivArrowCat = null;
    target.searchButton = null;
    target.mohuBtn = null;
    target.rv = null;
    target.llCat = null;
    target.btnLl = null;

    // Each listener is removed because it captures the activity; left attached, it would keep the
    // activity reachable from the view after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    mohuBtnView.setOnClickListener(null);
    mohuBtnView = null;
    llCatView.setOnClickListener(null);
    llCatView = null;
    btnLlView.setOnClickListener(null);
    btnLlView = null;
  }
}
