/*
 * Binds DrawerActivity's bottom navigation view from a source view, throwing if it is missing or
 * of the wrong type, and clears it on unbind; a second unbind call throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DrawerActivity_ViewBinding implements Unbinder {
  private DrawerActivity target;

  public DrawerActivity_ViewBinding(DrawerActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DrawerActivity_ViewBinding(DrawerActivity target, View source) {
    this.target = target;

    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    DrawerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field is reset, so a repeated call hits the check above.
    this.target = null;

    target.bottomNavigationView = null;
  }
}
