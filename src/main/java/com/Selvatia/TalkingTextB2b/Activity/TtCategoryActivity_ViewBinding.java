/*
 * Fills the two RecyclerView fields of a TtCategoryActivity from its layout and clears them again
 * on unbind.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class TtCategoryActivity_ViewBinding implements Unbinder {
  private TtCategoryActivity target;

  public TtCategoryActivity_ViewBinding(TtCategoryActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TtCategoryActivity_ViewBinding(TtCategoryActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a RecyclerView.
    target.verticalRecycler = Utils.findRequiredViewAsType(source, R.id.verticalRecycler, "field 'verticalRecycler'", RecyclerView.class);
    target.horizontalRecycler = Utils.findRequiredViewAsType(source, R.id.horizontalRecycler, "field 'horizontalRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TtCategoryActivity target = this.target;
    // A second unbind throws, since the target reference was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verticalRecycler = null;
    target.horizontalRecycler = null;
  }
}
