/*
 * Fills the eight view fields of an upcoming-test holder from its row view and clears them on
 * unbind. Besides text views, it looks up the circular ProgressBar that the adapter sets from the
 * model's progress value, and the LinearLayout row that the adapter makes clickable. The holder's
 * constructor reaches this class through ButterKnife.bind, and unbind may come at most once per
 * binding.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestAdapter$ViewHolderUpcommingTest_ViewBinding implements Unbinder {
  private LiveTestAdapter.ViewHolderUpcommingTest target;

  public LiveTestAdapter$ViewHolderUpcommingTest_ViewBinding(
      LiveTestAdapter.ViewHolderUpcommingTest target, View source) {
    this.target = target;

    // The txt_course_name, txt_date, txt_full_date, txt_test_type and txt_register_now IDs are the
    // same ones the today's layout uses, and every lookup here is required, so this layout must
    // define them all.
    target.txtCoursName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCoursName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtFullDate = Utils.findRequiredViewAsType(source, R.id.txt_full_date, "field 'txtFullDate'", TextView.class);
    target.txtViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'txtViewTime'", TextView.class);
    target.circularProgress = Utils.findRequiredViewAsType(source, R.id.circularProgressBar, "field 'circularProgress'", ProgressBar.class);
    target.txtTestType = Utils.findRequiredViewAsType(source, R.id.txt_test_type, "field 'txtTestType'", TextView.class);
    target.linearLayLiveTest = Utils.findRequiredViewAsType(source, R.id.linear_lay_live_test, "field 'linearLayLiveTest'", LinearLayout.class);
    target.txtRegisterNow = Utils.findRequiredViewAsType(source, R.id.txt_register_now, "field 'txtRegisterNow'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTestAdapter.ViewHolderUpcommingTest target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCoursName = null;
    target.txtDate = null;
    target.txtFullDate = null;
    target.txtViewTime = null;
    target.circularProgress = null;
    target.txtTestType = null;
    target.linearLayLiveTest = null;
    target.txtRegisterNow = null;
  }
}
