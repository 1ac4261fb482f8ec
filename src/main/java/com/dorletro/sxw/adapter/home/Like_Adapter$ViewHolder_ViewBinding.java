/*
 * Fills and clears the image, name and price views of a Like_Adapter.ViewHolder. The constructor
 * resolves each id in the source and stores the view on the holder. unbind resets them to null and
 * forgets the holder, so it works only once.
 */
package com.dorletro.sxw.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorletro.sxw.R;

public class Like_Adapter$ViewHolder_ViewBinding<T extends Like_Adapter.ViewHolder> implements Unbinder {
  protected T target;

  public Like_Adapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.like_image = finder.findRequiredViewAsType(source, R.id.like_image, "field 'like_image'", ImageView.class);
    target.like_name = finder.findRequiredViewAsType(source, R.id.like_name, "field 'like_name'", TextView.class);
    target.like_scn = finder.findRequiredViewAsType(source, R.id.like_scn, "field 'like_scn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.like_image = null;
    target.like_name = null;
    target.like_scn = null;

    this.target = null;
  }
}
