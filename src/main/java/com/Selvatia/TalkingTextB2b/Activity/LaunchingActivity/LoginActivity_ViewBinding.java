/*
 * Fills LoginActivity's login button, create-account link and mobile number field by looking up
 * their ids, and nulls them on unbind. The one-argument constructor searches from the window's
 * decor view, and the other from a given root view.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", TextView.class);
    target.txtCreateAccount = Utils.findRequiredViewAsType(source, R.id.txt_create_account, "field 'txtCreateAccount'", TextView.class);
    target.edtMobileInputText = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'edtMobileInputText'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.txtCreateAccount = null;
    target.edtMobileInputText = null;
  }
}
