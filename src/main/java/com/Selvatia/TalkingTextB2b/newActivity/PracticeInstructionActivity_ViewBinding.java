/*
 * ButterKnife binding that finds the pager view in the activity layout, assigns it to the
 * activity's field and clears that field on unbind.
 */
package com.Selvatia.TalkingTextB2b.newActivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PracticeInstructionActivity_ViewBinding implements Unbinder {
  private PracticeInstructionActivity target;

  @UiThread
  public PracticeInstructionActivity_ViewBinding(PracticeInstructionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeInstructionActivity_ViewBinding(PracticeInstructionActivity target, View source) {
    this.target = target;

    target.viewPagerAdd = Utils.findRequiredViewAsType(source, R.id.viewpager_add, "field 'viewPagerAdd'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeInstructionActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerAdd = null;
  }
}
