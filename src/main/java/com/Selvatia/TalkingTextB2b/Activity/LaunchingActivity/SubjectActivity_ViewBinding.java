/*
 * Connects the three view fields of SubjectActivity to views found by id in a source view, and
 * later releases them. The single-argument constructor uses the activity window's decor view as
 * the source, so it needs the content view to be set already. unbind nulls the fields and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field description if the id is missing or the view
    // has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grideview, "field 'gridView'", GridView.class);
    target.imgBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'imgBtnNext'", ImageButton.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the check above.
    this.target = null;

    target.gridView = null;
    target.imgBtnNext = null;
    target.back = null;
  }
}
