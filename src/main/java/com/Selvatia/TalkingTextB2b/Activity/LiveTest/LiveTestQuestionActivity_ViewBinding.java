/*
 * Connects nineteen view fields of a LiveTestQuestionActivity to views in its layout, and later
 * disconnects them. A binding is built once per activity, using either the window's decor view or
 * a given root view as the search root. It looks up each view by resource id and stores it
 * straight into the matching activity field, which is why those fields cannot be private. unbind
 * clears the same fields and may succeed only once, because the held target is dropped on the
 * first call.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class LiveTestQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as spent.
   */
  private LiveTestQuestionActivity target;

  /**
   * Searches the whole window's decor view, so every id below must exist somewhere in the
   * activity's content.
   */
  public LiveTestQuestionActivity_ViewBinding(LiveTestQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestQuestionActivity_ViewBinding(LiveTestQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not of
    // the requested class. A layout change that drops or retypes a view therefore fails at bind
    // time rather than later.
    target.htmlOpt1 = Utils.findRequiredViewAsType(source, R.id.html_opt1, "field 'htmlOpt1'", HtmlTextView.class);
    target.htmlOpt2 = Utils.findRequiredViewAsType(source, R.id.html_opt2, "field 'htmlOpt2'", HtmlTextView.class);
    target.htmlOpt3 = Utils.findRequiredViewAsType(source, R.id.html_opt3, "field 'htmlOpt3'", HtmlTextView.class);
    target.htmlOpt4 = Utils.findRequiredViewAsType(source, R.id.html_opt4, "field 'htmlOpt4'", HtmlTextView.class);
    target.htmlQues = Utils.findRequiredViewAsType(source, R.id.html_ques, "field 'htmlQues'", HtmlTextView.class);
    target.linearLayNext = Utils.findRequiredViewAsType(source, R.id.linear_lay_next, "field 'linearLayNext'", LinearLayout.class);
    // The four option image fields come from the rd_opt ids and are looked up from 4 down to 1.
    // Each lookup is independent, so the order has no effect.
    target.imgOption4 = Utils.findRequiredViewAsType(source, R.id.rd_opt4, "field 'imgOption4'", ImageView.class);
    target.imgOption3 = Utils.findRequiredViewAsType(source, R.id.rd_opt3, "field 'imgOption3'", ImageView.class);
    target.imgOption2 = Utils.findRequiredViewAsType(source, R.id.rd_opt2, "field 'imgOption2'", ImageView.class);
    target.imgOption1 = Utils.findRequiredViewAsType(source, R.id.rd_opt1, "field 'imgOption1'", ImageView.class);
    target.linearOption1 = Utils.findRequiredViewAsType(source, R.id.linear_option1, "field 'linearOption1'", LinearLayout.class);
    target.linearOption2 = Utils.findRequiredViewAsType(source, R.id.linear_option2, "field 'linearOption2'", LinearLayout.class);
    target.linearOption3 = Utils.findRequiredViewAsType(source, R.id.linear_option3, "field 'linearOption3'", LinearLayout.class);
    target.linearOption4 = Utils.findRequiredViewAsType(source, R.id.linear_option4, "field 'linearOption4'", LinearLayout.class);
    target.linearLayPrevious = Utils.findRequiredViewAsType(source, R.id.linear_lay_prev, "field 'linearLayPrevious'", LinearLayout.class);
    target.txtQuesCount = Utils.findRequiredViewAsType(source, R.id.txt_ques_count, "field 'txtQuesCount'", TextView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txtTimer'", TextView.class);
    target.imgBtnQuesDrawer = Utils.findRequiredViewAsType(source, R.id.question_drawer, "field 'imgBtnQuesDrawer'", ImageButton.class);
    target.imgReportQues = Utils.findRequiredViewAsType(source, R.id.img_btn_report_que, "field 'imgReportQues'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LiveTestQuestionActivity target = this.target;
    // A second call to unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views, so they can be collected
    // even if the activity object outlives its layout.
    target.htmlOpt1 = null;
    target.htmlOpt2 = null;
    target.htmlOpt3 = null;
    target.htmlOpt4 = null;
    target.htmlQues = null;
    target.linearLayNext = null;
    target.imgOption4 = null;
    target.imgOption3 = null;
    target.imgOption2 = null;
    target.imgOption1 = null;
    target.linearOption1 = null;
    target.linearOption2 = null;
    target.linearOption3 = null;
    target.linearOption4 = null;
    target.linearLayPrevious = null;
    target.txtQuesCount = null;
    target.txtTimer = null;
    target.imgBtnQuesDrawer = null;
    target.imgReportQues = null;
  }
}
