/*
 * Connects MockTestList's recycler view and coming-soon text to the views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view.
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class MockTestList_ViewBinding implements Unbinder {
  private MockTestList target;

  @UiThread
  public MockTestList_ViewBinding(MockTestList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockTestList_ViewBinding(MockTestList target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class,
    // throwing if the view is absent.
    target.mockTestComboRecyclerView = Utils.findRequiredViewAsType(source, R.id.mock_test_combo_recycler, "field 'mockTestComboRecyclerView'", RecyclerView.class);
    target.comingsoon = Utils.findRequiredViewAsType(source, R.id.comingsoon, "field 'comingsoon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockTestList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mockTestComboRecyclerView = null;
    target.comingsoon = null;
  }
}
