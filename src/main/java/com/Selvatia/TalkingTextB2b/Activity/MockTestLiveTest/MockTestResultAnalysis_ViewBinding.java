/*
 * Looks up MockTestResultAnalysis's ViewPager and TabLayout by id when constructed, and releases
 * both on unbind.
 */
package com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.tabs.TabLayout;

public class MockTestResultAnalysis_ViewBinding implements Unbinder {
  private MockTestResultAnalysis target;

  public MockTestResultAnalysis_ViewBinding(MockTestResultAnalysis target) {
    // Uses the decor view of the activity's window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both views are required, and a missing or wrongly typed view fails with the quoted field name.
   */
  public MockTestResultAnalysis_ViewBinding(MockTestResultAnalysis target, View source) {
    this.target = target;

    target.simpleViewPager = Utils.findRequiredViewAsType(source, R.id.simpleViewPager, "field 'simpleViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.simpleTabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MockTestResultAnalysis target = this.target;
    // Unbinding twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleViewPager = null;
    target.tabLayout = null;
  }
}
