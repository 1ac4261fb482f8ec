/*
 * Fills a comment row holder's view fields by looking up each required id in the source, and
 * clears them again on unbind. The constructor assigns the goods image, the text box, five star
 * images and the toggle. Unbind nulls the same eight fields and drops its target reference, so it
 * can run only once.
 */
package com.dorletro.sxw.activity.mine.ordermanagement;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;
import com.zcw.togglebutton.ToggleButton;

public class CommentOnlineOrderActivity$CommentHolder_ViewBinding<T extends CommentOnlineOrderActivity.CommentHolder> implements Unbinder {
  protected T target;

  public CommentOnlineOrderActivity$CommentHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another class, and the
    // quoted field name goes into that error.
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.star1 = finder.findRequiredViewAsType(source, R.id.star1, "field 'star1'", ImageView.class);
    target.star2 = finder.findRequiredViewAsType(source, R.id.star2, "field 'star2'", ImageView.class);
    target.star3 = finder.findRequiredViewAsType(source, R.id.star3, "field 'star3'", ImageView.class);
    target.star4 = finder.findRequiredViewAsType(source, R.id.star4, "field 'star4'", ImageView.class);
    target.star5 = finder.findRequiredViewAsType(source, R.id.star5, "field 'star5'", ImageView.class);
    target.toggleButton = finder.findRequiredViewAsType(source, R.id.toggleButton, "field 'toggleButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGoods = null;
    target.etContent = null;
    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;
    target.toggleButton = null;

    this.target = null;
  }
}
