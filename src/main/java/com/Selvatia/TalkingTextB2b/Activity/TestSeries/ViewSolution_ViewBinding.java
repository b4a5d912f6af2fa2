/*
 * Attaches ViewSolution's recycler field to the recycler_view_solution view and sets it back to
 * null on unbind. When only the activity is given, the view is found from the window's decor view.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class ViewSolution_ViewBinding implements Unbinder {
  private ViewSolution target;

  public ViewSolution_ViewBinding(ViewSolution target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewSolution_ViewBinding(ViewSolution target, View source) {
    this.target = target;

    target.recyclerViewSolution = Utils.findRequiredViewAsType(source, R.id.recycler_view_solution, "field 'recyclerViewSolution'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViewSolution target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSolution = null;
  }
}
