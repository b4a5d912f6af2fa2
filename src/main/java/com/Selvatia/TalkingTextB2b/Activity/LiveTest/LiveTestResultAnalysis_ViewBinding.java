/*
 * Binds the view pager and tab layout of LiveTestResultAnalysis by resource id, and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. A lookup throws if a
 * view is missing or of the wrong type, and a second unbind throws because the target was already
 * cleared.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.tabs.TabLayout;

public class LiveTestResultAnalysis_ViewBinding implements Unbinder {
  private LiveTestResultAnalysis target;

  public LiveTestResultAnalysis_ViewBinding(LiveTestResultAnalysis target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestResultAnalysis_ViewBinding(LiveTestResultAnalysis target, View source) {
    this.target = target;

    target.simpleViewPager = Utils.findRequiredViewAsType(source, R.id.simpleViewPager, "field 'simpleViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.simpleTabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    LiveTestResultAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleViewPager = null;
    target.tabLayout = null;
  }
}
