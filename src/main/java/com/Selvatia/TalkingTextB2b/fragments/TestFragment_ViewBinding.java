/*
 * Fills TestFragment's two frame layouts and its drawer button from the given view and releases
 * all three on unbind.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    target.framelay1 = Utils.findRequiredViewAsType(source, R.id.framelay1, "field 'framelay1'", FrameLayout.class);
    target.framelay2 = Utils.findRequiredViewAsType(source, R.id.framelay2, "field 'framelay2'", FrameLayout.class);
    // The field named drawer is bound to the id imagebuttom1, which is not the id
    // TTEspecialFragment uses for its button.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.imagebuttom1, "field 'drawer'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TestFragment target = this.target;
    // Throws if an earlier call to unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framelay1 = null;
    target.framelay2 = null;
    target.drawer = null;
  }
}
