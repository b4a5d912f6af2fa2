/*
 * Sets VideoPurchaseActivity's @BindView fields to the views in its layout and clears them again
 * on unbind. ButterKnife.bind(activity) builds it with the window's decor view as the root to
 * search.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class VideoPurchaseActivity_ViewBinding implements Unbinder {
  private VideoPurchaseActivity target;

  public VideoPurchaseActivity_ViewBinding(VideoPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPurchaseActivity_ViewBinding(VideoPurchaseActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the layout or
    // the view has another type, so a layout change shows up at bind time.
    target.viewPagerAdd = Utils.findRequiredViewAsType(source, R.id.viewpager_add, "field 'viewPagerAdd'", ViewPager.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'filter'", ImageView.class);
    target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video_list, "field 'recyclerViewVideo'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mackSoontxt = Utils.findRequiredViewAsType(source, R.id.mack_soontxt, "field 'mackSoontxt'", TextView.class);
    target.txtVideoPurchaseTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_purchase_title, "field 'txtVideoPurchaseTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoPurchaseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them throws
    // NullPointerException.
    target.viewPagerAdd = null;
    target.filter = null;
    target.recyclerViewVideo = null;
    target.mSwipeRefreshLayout = null;
    target.mackSoontxt = null;
    target.txtVideoPurchaseTitle = null;
  }
}
