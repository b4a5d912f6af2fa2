/*
 * Binds the timer text view of LiveTestResultOutDialog by id, throwing an exception if the view is
 * absent or not a TextView. unbind nulls the field and may succeed only once. The one-argument
 * constructor searches the activity's decor view.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestResultOutDialog_ViewBinding implements Unbinder {
  private LiveTestResultOutDialog target;

  public LiveTestResultOutDialog_ViewBinding(LiveTestResultOutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestResultOutDialog_ViewBinding(LiveTestResultOutDialog target, View source) {
    this.target = target;

    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txtTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTestResultOutDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTimer = null;
  }
}
