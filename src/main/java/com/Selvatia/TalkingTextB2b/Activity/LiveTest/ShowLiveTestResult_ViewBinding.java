/*
 * Fills ShowLiveTestResult's three TextView fields from the layout by id and clears them again on
 * unbind.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class ShowLiveTestResult_ViewBinding implements Unbinder {
  private ShowLiveTestResult target;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public ShowLiveTestResult_ViewBinding(ShowLiveTestResult target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup casts the found view to TextView, and a missing id makes Utils report the named
   * field.
   */
  public ShowLiveTestResult_ViewBinding(ShowLiveTestResult target, View source) {
    this.target = target;

    target.txtShowResult = Utils.findRequiredViewAsType(source, R.id.txt_show_result, "field 'txtShowResult'", TextView.class);
    target.txtResultDate = Utils.findRequiredViewAsType(source, R.id.txt_result_date, "field 'txtResultDate'", TextView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txtTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowLiveTestResult target = this.target;
    // A second unbind throws because the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShowResult = null;
    target.txtResultDate = null;
    target.txtTimer = null;
  }
}
