/*
 * Fills MyPurchasedVideoList's grid and swipe-layout fields by id, looking them up in the given
 * source view or, by default, the window's decor view. Each lookup throws if the view is missing
 * or has another type. unbind sets both fields and the stored target to null.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class MyPurchasedVideoList_ViewBinding implements Unbinder {
  private MyPurchasedVideoList target;

  public MyPurchasedVideoList_ViewBinding(MyPurchasedVideoList target) {
    // The decor view is the root of the whole window, so this must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyPurchasedVideoList_ViewBinding(MyPurchasedVideoList target, View source) {
    this.target = target;

    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video_list, "field 'recyclerViewVideo'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPurchasedVideoList target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewVideo = null;
    target.mSwipeRefreshLayout = null;
  }
}
