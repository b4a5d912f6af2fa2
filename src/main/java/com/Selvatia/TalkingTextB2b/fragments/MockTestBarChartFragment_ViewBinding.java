/*
 * Connects MockTestBarChartFragment's chart field to the BarChart with id chart in an inflated
 * layout, and clears it on unbind, which may run only once.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.github.mikephil.charting.charts.BarChart;

public class MockTestBarChartFragment_ViewBinding implements Unbinder {
  private MockTestBarChartFragment target;

  public MockTestBarChartFragment_ViewBinding(MockTestBarChartFragment target, View source) {
    this.target = target;

    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
  }

  @Override
  public void unbind() {
    MockTestBarChartFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
