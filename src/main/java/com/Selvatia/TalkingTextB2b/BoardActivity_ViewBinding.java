/*
 * Binds recyclerView to the recycler_view id, searching the decor view by default and throwing if
 * the id is missing or is not a RecyclerView. unbind nulls the field and throws if it is called a
 * second time.
 */
package com.Selvatia.TalkingTextB2b;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoardActivity_ViewBinding implements Unbinder {
  private BoardActivity target;

  public BoardActivity_ViewBinding(BoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoardActivity_ViewBinding(BoardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
