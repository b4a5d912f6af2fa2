/*
 * Binds and clears the RegisterUser view fields for ButterKnife. The one-argument constructor uses
 * the window's decor view as the lookup root, and the two-argument constructor finds the six text
 * inputs and the create-account view by id and writes them into the target. unbind nulls those
 * same seven fields after clearing target.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.textfield.TextInputEditText;

public class RegisterUser_ViewBinding implements Unbinder {
  private RegisterUser target;

  @UiThread
  public RegisterUser_ViewBinding(RegisterUser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterUser_ViewBinding(RegisterUser target, View source) {
    this.target = target;

    // Each lookup checks that the id exists under source and that the view is of the given class,
    // naming the field in any failure. The create-account view is typed as TextView, matching its
    // field.
    target.txtEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'txtEdtAddress'", TextInputEditText.class);
    target.txtInputFullName = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'txtInputFullName'", TextInputEditText.class);
    target.txtInputMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'txtInputMobileNumber'", TextInputEditText.class);
    target.txtInputReferalCode = Utils.findRequiredViewAsType(source, R.id.edt_referal_code, "field 'txtInputReferalCode'", TextInputEditText.class);
    target.txtInputEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'txtInputEmail'", TextInputEditText.class);
    target.txtInputCollage = Utils.findRequiredViewAsType(source, R.id.edt_school_collage, "field 'txtInputCollage'", TextInputEditText.class);
    target.btnCreateAccount = Utils.findRequiredViewAsType(source, R.id.btn_create_account, "field 'btnCreateAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterUser target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of touching
    // a released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEdtAddress = null;
    target.txtInputFullName = null;
    target.txtInputMobileNumber = null;
    target.txtInputReferalCode = null;
    target.txtInputEmail = null;
    target.txtInputCollage = null;
    target.btnCreateAccount = null;
  }
}
