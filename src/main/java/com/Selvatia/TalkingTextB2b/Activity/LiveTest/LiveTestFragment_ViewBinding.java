/*
 * Assigns LiveTestFragment's recycler view and drawer button from the given source view, checked
 * by id and type, and nulls both on unbind. A second unbind throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestFragment_ViewBinding implements Unbinder {
  private LiveTestFragment target;

  @UiThread
  public LiveTestFragment_ViewBinding(LiveTestFragment target, View source) {
    this.target = target;

    // The fragment binds against its own inflated view, so both ids must be present in
    // fragment_live_test.
    target.recyclerViewLiveTest = Utils.findRequiredViewAsType(source, R.id.recycler_view_live_test, "field 'recyclerViewLiveTest'", RecyclerView.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.imagebuttom, "field 'drawer'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLiveTest = null;
    target.drawer = null;
  }
}
