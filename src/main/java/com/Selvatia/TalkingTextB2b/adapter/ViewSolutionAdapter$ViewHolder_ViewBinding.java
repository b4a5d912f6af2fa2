/*
 * Connects a ViewSolutionAdapter.ViewHolder to the views of one inflated row, and later
 * disconnects it. The constructor looks up sixteen views in the source view by resource id and
 * stores each one in the holder's matching field. unbind sets the same sixteen fields to null. The
 * calls must run in that order, and unbind only once, because the first unbind drops the holder
 * reference.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ViewSolutionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it becomes null after unbind, which is how a second unbind detects
   * that the bindings are already cleared.
   */
  private ViewSolutionAdapter.ViewHolder target;

  /**
   * Reads the view hierarchy, so it must run on the main thread; ButterKnife.bind in the holder's
   * constructor creates this object.
   */
  @UiThread
  public ViewSolutionAdapter$ViewHolder_ViewBinding(ViewSolutionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the row lacks the id
    // or the view is not of the given class. A layout change therefore fails when the row is
    // created, not later when the field is first used.
    target.htmlOpt1 = Utils.findRequiredViewAsType(source, R.id.html_opt1, "field 'htmlOpt1'", HtmlTextView.class);
    target.htmlOpt2 = Utils.findRequiredViewAsType(source, R.id.html_opt2, "field 'htmlOpt2'", HtmlTextView.class);
    target.htmlOpt3 = Utils.findRequiredViewAsType(source, R.id.html_opt3, "field 'htmlOpt3'", HtmlTextView.class);
    target.htmlOpt4 = Utils.findRequiredViewAsType(source, R.id.html_opt4, "field 'htmlOpt4'", HtmlTextView.class);
    target.htmlQues = Utils.findRequiredViewAsType(source, R.id.html_ques, "field 'htmlQues'", HtmlTextView.class);
    target.txtQuesCount = Utils.findRequiredViewAsType(source, R.id.txt_ques_count, "field 'txtQuesCount'", TextView.class);
    // The option icons come from the rd_opt ids, bound from four down to one. Each imgOption field
    // must stay paired with the rd_opt id of the same number.
    target.imgOption4 = Utils.findRequiredViewAsType(source, R.id.rd_opt4, "field 'imgOption4'", ImageView.class);
    target.imgOption3 = Utils.findRequiredViewAsType(source, R.id.rd_opt3, "field 'imgOption3'", ImageView.class);
    target.imgOption2 = Utils.findRequiredViewAsType(source, R.id.rd_opt2, "field 'imgOption2'", ImageView.class);
    target.imgOption1 = Utils.findRequiredViewAsType(source, R.id.rd_opt1, "field 'imgOption1'", ImageView.class);
    target.linearOption1 = Utils.findRequiredViewAsType(source, R.id.linear_option1, "field 'linearOption1'", LinearLayout.class);
    target.linearOption2 = Utils.findRequiredViewAsType(source, R.id.linear_option2, "field 'linearOption2'", LinearLayout.class);
    target.linearOption3 = Utils.findRequiredViewAsType(source, R.id.linear_option3, "field 'linearOption3'", LinearLayout.class);
    target.linearOption4 = Utils.findRequiredViewAsType(source, R.id.linear_option4, "field 'linearOption4'", LinearLayout.class);
    target.linearLaySolution = Utils.findRequiredViewAsType(source, R.id.linear_lay_solution, "field 'linearLaySolution'", LinearLayout.class);
    target.htmlSolution = Utils.findRequiredViewAsType(source, R.id.html_solution, "field 'htmlSolution'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    ViewSolutionAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here instead of setting the fields to null a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    target.htmlOpt1 = null;
    target.htmlOpt2 = null;
    target.htmlOpt3 = null;
    target.htmlOpt4 = null;
    target.htmlQues = null;
    target.txtQuesCount = null;
    target.imgOption4 = null;
    target.imgOption3 = null;
    target.imgOption2 = null;
    target.imgOption1 = null;
    target.linearOption1 = null;
    target.linearOption2 = null;
    target.linearOption3 = null;
    target.linearOption4 = null;
    target.linearLaySolution = null;
    target.htmlSolution = null;
  }
}
