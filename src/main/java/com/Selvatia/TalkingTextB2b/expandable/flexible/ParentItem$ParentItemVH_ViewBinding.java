/*
 * Looks up the genre-name text view and the icon and arrow image views in a parent row and stores
 * them in a ParentItemVH. Unbind nulls all three and releases the target, so a later unbind
 * throws.
 */
package com.Selvatia.TalkingTextB2b.expandable.flexible;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class ParentItem$ParentItemVH_ViewBinding implements Unbinder {
  private ParentItem.ParentItemVH target;

  public ParentItem$ParentItemVH_ViewBinding(ParentItem.ParentItemVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing from the layout
    // or the view is of another type.
    target.textViewGenreName = Utils.findRequiredViewAsType(source, R.id.list_item_genre_name, "field 'textViewGenreName'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.list_item_genre_icon, "field 'imageViewIcon'", ImageView.class);
    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.list_item_genre_arrow, "field 'imageViewArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ParentItem.ParentItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewGenreName = null;
    target.imageViewIcon = null;
    target.imageViewArrow = null;
  }
}
