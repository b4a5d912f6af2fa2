/*
 * Fills LoginOrRegisterActivity's login text, create-account text and Facebook LoginButton by
 * looking up their ids, and nulls them on unbind. The one-argument constructor searches from the
 * activity's decor view, and the other from a given root. A missing id or a view of a different
 * type fails during binding.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.facebook.login.widget.LoginButton;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
  private LoginOrRegisterActivity target;

  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target, View source) {
    this.target = target;

    target.textViewLogin = Utils.findRequiredViewAsType(source, R.id.txt_login, "field 'textViewLogin'", TextView.class);
    target.txtCreatAccout = Utils.findRequiredViewAsType(source, R.id.txt_create_accout, "field 'txtCreatAccout'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.fblogin_button, "field 'loginButton'", LoginButton.class);
  }

  @Override
  public void unbind() {
    LoginOrRegisterActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLogin = null;
    target.txtCreatAccout = null;
    target.loginButton = null;
  }
}
