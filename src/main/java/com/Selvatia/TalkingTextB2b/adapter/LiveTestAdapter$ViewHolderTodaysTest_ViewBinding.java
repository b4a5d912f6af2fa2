/*
 * Fills the eight view fields of a today's-test holder from its row view and empties them again on
 * unbind. The constructor needs a view inflated from a layout that holds every listed ID. Each
 * lookup casts the view to the given class, so txtLiveLbl and linearLayLiveTest come back as
 * LinearLayout. unbind may run only once, because it nulls its own target before clearing the
 * fields.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestAdapter$ViewHolderTodaysTest_ViewBinding implements Unbinder {
  private LiveTestAdapter.ViewHolderTodaysTest target;

  public LiveTestAdapter$ViewHolderTodaysTest_ViewBinding(LiveTestAdapter.ViewHolderTodaysTest target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its error when the ID is missing or the view
    // has another type.
    target.txtCoursName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCoursName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtFullDate = Utils.findRequiredViewAsType(source, R.id.txt_full_date, "field 'txtFullDate'", TextView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txtTimer'", TextView.class);
    target.txtLiveLbl = Utils.findRequiredViewAsType(source, R.id.txt_live_lbl, "field 'txtLiveLbl'", LinearLayout.class);
    target.txtRegisterNow = Utils.findRequiredViewAsType(source, R.id.txt_register_now, "field 'txtRegisterNow'", TextView.class);
    target.txtTestType = Utils.findRequiredViewAsType(source, R.id.txt_test_type, "field 'txtTestType'", TextView.class);
    target.linearLayLiveTest = Utils.findRequiredViewAsType(source, R.id.linear_lay_live_test, "field 'linearLayLiveTest'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveTestAdapter.ViewHolderTodaysTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCoursName = null;
    target.txtDate = null;
    target.txtFullDate = null;
    target.txtTimer = null;
    target.txtLiveLbl = null;
    target.txtRegisterNow = null;
    target.txtTestType = null;
    target.linearLayLiveTest = null;
  }
}
