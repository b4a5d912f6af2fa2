/*
 * Binds ProductTypeActivity's title TextView and expandable list to views found by id, and clears
 * both on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one accepts any root view. Utils.findRequiredViewAsType throws when an id is
 * missing or has the wrong type.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class ProductTypeActivity_ViewBinding implements Unbinder {
  private ProductTypeActivity target;

  public ProductTypeActivity_ViewBinding(ProductTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductTypeActivity_ViewBinding(ProductTypeActivity target, View source) {
    this.target = target;

    target.toptital = Utils.findRequiredViewAsType(source, R.id.top_tital, "field 'toptital'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ProductTypeActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptital = null;
    target.expandableListView = null;
  }
}
