/*
 * Binds LiveTestGraph's chart field to the view with id chart under the given root, failing if
 * that view is absent or not a BarChart, and clears the field on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.github.mikephil.charting.charts.BarChart;

public class LiveTestGraph_ViewBinding implements Unbinder {
  private LiveTestGraph target;

  public LiveTestGraph_ViewBinding(LiveTestGraph target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    LiveTestGraph target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
