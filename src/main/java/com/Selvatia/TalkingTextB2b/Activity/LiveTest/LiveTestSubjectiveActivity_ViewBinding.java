/*
 * Wires LiveTestSubjectiveActivity's view fields to layout views by id, and clears them again on
 * unbind.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestSubjectiveActivity_ViewBinding implements Unbinder {
  private LiveTestSubjectiveActivity target;

  public LiveTestSubjectiveActivity_ViewBinding(LiveTestSubjectiveActivity target) {
    // Without an explicit view, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiveTestSubjectiveActivity_ViewBinding(LiveTestSubjectiveActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of the wrong type, fails here and names the
    // field in the message, instead of leaving a null field.
    target.txtViewQues = Utils.findRequiredViewAsType(source, R.id.txt_view_ques, "field 'txtViewQues'", TextView.class);
    target.txtUploadSol = Utils.findRequiredViewAsType(source, R.id.txt_upload_sol, "field 'txtUploadSol'", TextView.class);
    target.txtViewSoltn = Utils.findRequiredViewAsType(source, R.id.txt_view_sol, "field 'txtViewSoltn'", TextView.class);
    target.imgBackArrow = Utils.findRequiredViewAsType(source, R.id.img_back_arrow, "field 'imgBackArrow'", ImageView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.imgUploadQues = Utils.findRequiredViewAsType(source, R.id.img_upload_ques, "field 'imgUploadQues'", ImageView.class);
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTestSubjectiveActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.txtViewQues = null;
    target.txtUploadSol = null;
    target.txtViewSoltn = null;
    target.imgBackArrow = null;
    target.imgPic = null;
    target.imgUploadQues = null;
    target.txtTimer = null;
  }
}
