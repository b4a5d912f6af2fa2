/*
 * Looks up nine required views of a ProfileEdit screen by resource id and stores them in the
 * activity's fields, then sets the fields back to null on unbind. The one-argument constructor
 * searches the window's decor view, so it can only run after the activity has set its content
 * view. unbind works once per instance; a second call throws because the target reference is
 * already gone.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileEdit_ViewBinding implements Unbinder {
  private ProfileEdit target;

  public ProfileEdit_ViewBinding(ProfileEdit target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEdit_ViewBinding(ProfileEdit target, View source) {
    this.target = target;

    // Each lookup goes through Utils.findRequiredViewAsType, which throws with the quoted field
    // name in its message if the id is missing from the layout or the view is not of the given
    // class.
    target.txtEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'txtEdtAddress'", TextInputEditText.class);
    target.txtInputFullName = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'txtInputFullName'", TextInputEditText.class);
    target.txtInputMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'txtInputMobileNumber'", TextInputEditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar'", ProgressBar.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'txtInputEmail'", TextInputEditText.class);
    target.txtInputCollage = Utils.findRequiredViewAsType(source, R.id.edt_school_collage, "field 'txtInputCollage'", TextInputEditText.class);
    target.imgPicPhoto = Utils.findRequiredViewAsType(source, R.id.img_student_profile, "field 'imgPicPhoto'", CircleImageView.class);
    // btnSubmit comes from the btn_create_account id and is typed as TextView, so the view in the
    // layout must be a TextView or a subclass of it.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_create_account, "field 'btnSubmit'", TextView.class);
    target.linearLayPhoto = Utils.findRequiredViewAsType(source, R.id.linr_photo, "field 'linearLayPhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileEdit target = this.target;
    // A null target means unbind already ran; throwing here makes a double release fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEdtAddress = null;
    target.txtInputFullName = null;
    target.txtInputMobileNumber = null;
    target.progressBar = null;
    target.txtInputEmail = null;
    target.txtInputCollage = null;
    target.imgPicPhoto = null;
    target.btnSubmit = null;
    target.linearLayPhoto = null;
  }
}
