/*
 * Connects PreviousYearPaperActivity's recycler and comingsoon fields to views in its layout and
 * releases them again. The one-argument constructor searches the activity window's decor view.
 * Each lookup fails with an exception naming the field if the id is missing or the view has
 * another type.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PreviousYearPaperActivity_ViewBinding implements Unbinder {
  private PreviousYearPaperActivity target;

  public PreviousYearPaperActivity_ViewBinding(PreviousYearPaperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviousYearPaperActivity_ViewBinding(PreviousYearPaperActivity target, View source) {
    this.target = target;

    target.recyclerViewPreviousYear = Utils.findRequiredViewAsType(source, R.id.previous_year_recycler_list, "field 'recyclerViewPreviousYear'", RecyclerView.class);
    target.comingsoon = Utils.findRequiredViewAsType(source, R.id.comingsoon, "field 'comingsoon'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviousYearPaperActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPreviousYear = null;
    target.comingsoon = null;
  }
}
