/*
 * Binds the sale-goods screen of SaleGoodsActivity: a title, back views, a category row, a search
 * field, a mohu_btn image and an XRecyclerView list. Five views are both fields and click targets,
 * each with a debounced listener that calls the activity's onClick; the rest are plain fields.
 * unbind clears all ten fields and detaches the five listeners, and may run only once.
 */
package com.dorletro.sxw.activity.mine.salecenter;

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

public class SaleGoodsActivity_ViewBinding<T extends SaleGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * The holders for the five clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131820734;

  private View view2131820713;

  private View view2131821225;

  private View view2131820701;

  private View view2131821283;

  public SaleGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found as a View first so that one instance becomes both the ivBack field and the listener
    // source; a missing id or a different widget type throws here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131820734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTile = finder.findRequiredViewAsType(source, R.id.tv_tile, "field 'tvTile'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131820713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnLl, tvAll and ivArrowCat get no listener; in this group only ll_cat is made clickable.
    target.btnLl = finder.findRequiredViewAsType(source, R.id.btn_ll, "field 'btnLl'", LinearLayout.class);
    target.tvAll = finder.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivArrowCat = finder.findRequiredViewAsType(source, R.id.iv_arrow_cat, "field 'ivArrowCat'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_cat, "field 'llCat' and method 'onClick'");
    target.llCat = finder.castView(view, R.id.ll_cat, "field 'llCat'", LinearLayout.class);
    view2131821225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search_button id is cast to EditText, so the layout must use an EditText there; a tap on
    // it reaches onClick, subject to debouncing.
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onClick'");
    target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'", EditText.class);
    view2131820701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv is bound as an XRecyclerView; the layout must use that class for the id or the cast
    // throws.
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.mohu_btn, "field 'mohuBtn' and method 'onClick'");
    target.mohuBtn = finder.castView(view, R.id.mohu_btn, "field 'mohuBtn'", ImageView.class);
    view2131821283 = view;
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
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTile = null;
    target.tvBack = null;
    target.btnLl = null;
    target.tvAll = null;
    target.ivArrowCat = null;
    target.llCat = null;
    target.searchButton = null;
    target.rv = null;
    target.mohuBtn = null;

    // Each listener is detached before its holder is dropped, so the views stop referencing
    // listeners that capture target.
    view2131820734.setOnClickListener(null);
    view2131820734 = null;
    view2131820713.setOnClickListener(null);
    view2131820713 = null;
    view2131821225.setOnClickListener(null);
    view2131821225 = null;
    view2131820701.setOnClickListener(null);
    view2131820701 = null;
    view2131821283.setOnClickListener(null);
    view2131821283 = null;

    this.target = null;
  }
}
