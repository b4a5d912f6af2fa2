/*
 * Fills MyWishList's single RecyclerView field by looking up recyclerview_wish_item in the source
 * view, the window's decor view by default, and throws if the view is absent or not a
 * RecyclerView. unbind nulls the field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class MyWishList_ViewBinding implements Unbinder {
  private MyWishList target;

  public MyWishList_ViewBinding(MyWishList target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWishList_ViewBinding(MyWishList target, View source) {
    this.target = target;

    target.recyclerViewWishList = Utils.findRequiredViewAsType(source, R.id.recyclerview_wish_item, "field 'recyclerViewWishList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyWishList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWishList = null;
  }
}
