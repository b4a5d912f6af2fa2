/*
 * Binds and clears the OtpVerification view fields for ButterKnife. The one-argument constructor
 * uses the window's decor view as root, and the two-argument one looks up the submit button and
 * the four code boxes by id and assigns them to the target. unbind nulls those fields and clears
 * target first, so a second call throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class OtpVerification_ViewBinding implements Unbinder {
  private OtpVerification target;

  @UiThread
  public OtpVerification_ViewBinding(OtpVerification target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpVerification_ViewBinding(OtpVerification target, View source) {
    this.target = target;

    // Each lookup is by id under source and checked against the given class, and the quoted field
    // name labels any failure.
    target.btnSubmitOtp = Utils.findRequiredViewAsType(source, R.id.btn_submit_otp, "field 'btnSubmitOtp'", Button.class);
    target.edtOtp1 = Utils.findRequiredViewAsType(source, R.id.edt_otp_1, "field 'edtOtp1'", EditText.class);
    target.edtOtp2 = Utils.findRequiredViewAsType(source, R.id.edt_otp_2, "field 'edtOtp2'", EditText.class);
    target.edtOtp3 = Utils.findRequiredViewAsType(source, R.id.edt_otp_3, "field 'edtOtp3'", EditText.class);
    target.edtOtp4 = Utils.findRequiredViewAsType(source, R.id.edt_otp_4, "field 'edtOtp4'", EditText.class);
  }

  @Override
  public void unbind() {
    OtpVerification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmitOtp = null;
    target.edtOtp1 = null;
    target.edtOtp2 = null;
    target.edtOtp3 = null;
    target.edtOtp4 = null;
  }
}
