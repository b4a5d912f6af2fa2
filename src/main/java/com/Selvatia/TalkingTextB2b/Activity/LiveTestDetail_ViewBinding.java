/*
 * Connects LiveTestDetail's view fields to the inflated layout and later releases them. Each field
 * is looked up by id under a root view and cast to its declared type. unbind drops the target and
 * nulls every field, and it may run only once.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestDetail_ViewBinding implements Unbinder {
  private LiveTestDetail target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * binding.
   */
  public LiveTestDetail_ViewBinding(LiveTestDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestDetail_ViewBinding(LiveTestDetail target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing or the view has another type, so the layout
    // must keep all eleven ids.
    target.txtTestDate = Utils.findRequiredViewAsType(source, R.id.txt_test_date, "field 'txtTestDate'", TextView.class);
    target.txtTestTime = Utils.findRequiredViewAsType(source, R.id.txt_test_time, "field 'txtTestTime'", TextView.class);
    target.txtTestCompletionTime = Utils.findRequiredViewAsType(source, R.id.txt_test_completion_time, "field 'txtTestCompletionTime'", TextView.class);
    target.txtNoOfQues = Utils.findRequiredViewAsType(source, R.id.txt_no_of_ques, "field 'txtNoOfQues'", TextView.class);
    target.txtTestPrice = Utils.findRequiredViewAsType(source, R.id.txt_test_price, "field 'txtTestPrice'", TextView.class);
    target.txtWinningPrice = Utils.findRequiredViewAsType(source, R.id.txt_winning_price, "field 'txtWinningPrice'", TextView.class);
    target.txtTestDesc = Utils.findRequiredViewAsType(source, R.id.txt_test_desc, "field 'txtTestDesc'", TextView.class);
    target.txtExamType = Utils.findRequiredViewAsType(source, R.id.txt_exam_type, "field 'txtExamType'", TextView.class);
    target.txtWinningPriceLbl = Utils.findRequiredViewAsType(source, R.id.txt_winnig_price_lbl, "field 'txtWinningPriceLbl'", TextView.class);
    target.btnRegisterNow = Utils.findRequiredViewAsType(source, R.id.btn_register_now, "field 'btnRegisterNow'", Button.class);
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTestDetail target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object itself lives on.
    target.txtTestDate = null;
    target.txtTestTime = null;
    target.txtTestCompletionTime = null;
    target.txtNoOfQues = null;
    target.txtTestPrice = null;
    target.txtWinningPrice = null;
    target.txtTestDesc = null;
    target.txtExamType = null;
    target.txtWinningPriceLbl = null;
    target.btnRegisterNow = null;
    target.txtCourseName = null;
  }
}
