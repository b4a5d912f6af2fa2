/*
 * Looks up the recycler view by id for a LiveTest target, assigns it to recyclerViewLiveTest, and
 * nulls it again on unbind.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTest_ViewBinding implements Unbinder {
  private LiveTest target;

  public LiveTest_ViewBinding(LiveTest target) {
    // With no view given, the lookup searches the target's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveTest_ViewBinding(LiveTest target, View source) {
    this.target = target;

    target.recyclerViewLiveTest = Utils.findRequiredViewAsType(source, R.id.recycler_view_live_test, "field 'recyclerViewLiveTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveTest target = this.target;
    // unbind can run only once: the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewLiveTest = null;
  }
}
