/*
 * Fills Gender's four view fields by looking up their ids and clears them on unbind. The
 * one-argument constructor searches from the activity window's decor view, and the other searches
 * from any given root. Each lookup is required, so a missing id or a view of another type fails at
 * once.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class Gender_ViewBinding implements Unbinder {
  private Gender target;

  public Gender_ViewBinding(Gender target) {
    this(target, target.getWindow().getDecorView());
  }

  public Gender_ViewBinding(Gender target, View source) {
    this.target = target;

    target.linearMale = Utils.findRequiredViewAsType(source, R.id.linear_male, "field 'linearMale'", LinearLayout.class);
    target.linearFeMale = Utils.findRequiredViewAsType(source, R.id.linear_female, "field 'linearFeMale'", LinearLayout.class);
    target.imgFeMale = Utils.findRequiredViewAsType(source, R.id.img_female, "field 'imgFeMale'", ImageView.class);
    target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male, "field 'imgMale'", ImageView.class);
  }

  @Override
  public void unbind() {
    Gender target = this.target;
    // Unbinding works only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearMale = null;
    target.linearFeMale = null;
    target.imgFeMale = null;
    target.imgMale = null;
  }
}
