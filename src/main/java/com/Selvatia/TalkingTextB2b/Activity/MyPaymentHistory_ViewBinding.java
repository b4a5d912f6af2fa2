/*
 * Binds MyPaymentHistory's pager and tab layout by id and type, under either the window's decor
 * view or a given root; unbind nulls both fields and throws if called again.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.tabs.TabLayout;

public class MyPaymentHistory_ViewBinding implements Unbinder {
  private MyPaymentHistory target;

  public MyPaymentHistory_ViewBinding(MyPaymentHistory target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPaymentHistory_ViewBinding(MyPaymentHistory target, View source) {
    this.target = target;

    // A missing or differently typed view stops binding, so the layout must keep both ids.
    target.simpleViewPager = Utils.findRequiredViewAsType(source, R.id.simpleViewPager, "field 'simpleViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.simpleTabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyPaymentHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleViewPager = null;
    target.tabLayout = null;
  }
}
