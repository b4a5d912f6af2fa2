/*
 * Connects a ChildItemVH's text field to the artist-name view of its row when constructed, and
 * sets that field back to null on unbind; each instance can be unbound only once.
 */
package com.Selvatia.TalkingTextB2b.expandable.flexible;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class ChildItem$ChildItemVH_ViewBinding implements Unbinder {
  private ChildItem.ChildItemVH target;

  public ChildItem$ChildItemVH_ViewBinding(ChildItem.ChildItemVH target, View source) {
    this.target = target;

    target.textViewArtistName = Utils.findRequiredViewAsType(source, R.id.list_item_artist_name, "field 'textViewArtistName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildItem.ChildItemVH target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewArtistName = null;
  }
}
