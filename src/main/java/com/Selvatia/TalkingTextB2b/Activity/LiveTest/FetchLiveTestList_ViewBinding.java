/*
 * Connects the list and placeholder fields of FetchLiveTestList to views found by id in a source
 * view, and later releases them. The single-argument constructor uses the window's decor view, so
 * the content view must be set first. unbind nulls both fields and drops the target, so a second
 * call throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class FetchLiveTestList_ViewBinding implements Unbinder {
  private FetchLiveTestList target;

  @UiThread
  public FetchLiveTestList_ViewBinding(FetchLiveTestList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FetchLiveTestList_ViewBinding(FetchLiveTestList target, View source) {
    this.target = target;

    // Throws with the field description if the id is missing or the view is not a RecyclerView.
    target.recyclerViewPurchaseMockTest = Utils.findRequiredViewAsType(source, R.id.recycler_view_purchase_test, "field 'recyclerViewPurchaseMockTest'", RecyclerView.class);
    target.mackSoontxt = Utils.findRequiredViewAsType(source, R.id.mack_soontxt, "field 'mackSoontxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FetchLiveTestList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerViewPurchaseMockTest = null;
    target.mackSoontxt = null;
  }
}
