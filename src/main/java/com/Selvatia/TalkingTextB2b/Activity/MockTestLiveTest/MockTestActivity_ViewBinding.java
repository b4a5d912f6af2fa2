/*
 * Connects MockTestActivity's twenty view fields to their layout ids on construction and sets all
 * of them back to null on unbind. The question and its four options are HtmlTextViews, and each
 * option also has a container LinearLayout and an ImageView marker. Navigation, pause, question
 * drawer and report controls are ImageButtons and LinearLayouts.
 */
package com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MockTestActivity_ViewBinding implements Unbinder {
  private MockTestActivity target;

  public MockTestActivity_ViewBinding(MockTestActivity target) {
    // This one-argument form uses the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted field name if the id is absent or the view's type
   * differs.
   */
  public MockTestActivity_ViewBinding(MockTestActivity target, View source) {
    this.target = target;

    target.htmlOpt1 = Utils.findRequiredViewAsType(source, R.id.html_opt1, "field 'htmlOpt1'", HtmlTextView.class);
    target.htmlOpt2 = Utils.findRequiredViewAsType(source, R.id.html_opt2, "field 'htmlOpt2'", HtmlTextView.class);
    target.htmlOpt3 = Utils.findRequiredViewAsType(source, R.id.html_opt3, "field 'htmlOpt3'", HtmlTextView.class);
    target.htmlOpt4 = Utils.findRequiredViewAsType(source, R.id.html_opt4, "field 'htmlOpt4'", HtmlTextView.class);
    target.htmlQues = Utils.findRequiredViewAsType(source, R.id.html_ques, "field 'htmlQues'", HtmlTextView.class);
    target.linearLayNext = Utils.findRequiredViewAsType(source, R.id.linear_lay_next, "field 'linearLayNext'", LinearLayout.class);
    // The option marker ImageViews come from the rd_opt ids, so imgOptionN maps to rd_optN. They
    // are assigned from 4 down to 1.
    target.imgOption4 = Utils.findRequiredViewAsType(source, R.id.rd_opt4, "field 'imgOption4'", ImageView.class);
    target.imgOption3 = Utils.findRequiredViewAsType(source, R.id.rd_opt3, "field 'imgOption3'", ImageView.class);
    target.imgOption2 = Utils.findRequiredViewAsType(source, R.id.rd_opt2, "field 'imgOption2'", ImageView.class);
    target.imgOption1 = Utils.findRequiredViewAsType(source, R.id.rd_opt1, "field 'imgOption1'", ImageView.class);
    target.linearOption1 = Utils.findRequiredViewAsType(source, R.id.linear_option1, "field 'linearOption1'", LinearLayout.class);
    target.linearOption2 = Utils.findRequiredViewAsType(source, R.id.linear_option2, "field 'linearOption2'", LinearLayout.class);
    target.linearOption3 = Utils.findRequiredViewAsType(source, R.id.linear_option3, "field 'linearOption3'", LinearLayout.class);
    target.linearOption4 = Utils.findRequiredViewAsType(source, R.id.linear_option4, "field 'linearOption4'", LinearLayout.class);
    target.linearLayPrevious = Utils.findRequiredViewAsType(source, R.id.linear_lay_prev, "field 'linearLayPrevious'", LinearLayout.class);
    // Some field names differ from their ids: imgBtnPause uses pause, imgBtnQuesDrawer uses
    // question_drawer, and linearLayPrevious uses linear_lay_prev.
    target.imgBtnPause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'imgBtnPause'", ImageButton.class);
    target.txtQuesCount = Utils.findRequiredViewAsType(source, R.id.txt_ques_count, "field 'txtQuesCount'", TextView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txtTimer'", TextView.class);
    target.imgBtnQuesDrawer = Utils.findRequiredViewAsType(source, R.id.question_drawer, "field 'imgBtnQuesDrawer'", ImageButton.class);
    target.imgReportQues = Utils.findRequiredViewAsType(source, R.id.img_btn_report_que, "field 'imgReportQues'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MockTestActivity target = this.target;
    // Clearing the target first makes any repeat call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity's views are not held after unbind.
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
    target.imgBtnPause = null;
    target.txtQuesCount = null;
    target.txtTimer = null;
    target.imgBtnQuesDrawer = null;
    target.imgReportQues = null;
  }
}
