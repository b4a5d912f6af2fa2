/*
 * Entry screen that offers login, account creation, or Facebook login. The login text opens
 * LoginActivity, and the create-account text opens RegisterUser with no extra. The Facebook
 * LoginButton asks only for email permission. Its results come back through onActivityResult,
 * which passes them to callbackManager, and that calls the registered FacebookCallback, which only
 * shows toasts and writes log lines.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;

public class LoginOrRegisterActivity extends AppCompatActivity {
    private static final String EMAIL = "email";
    @BindView(R.id.txt_login)
    TextView textViewLogin;
    @BindView(R.id.txt_create_accout)
    TextView txtCreatAccout;
    @BindView(R.id.fblogin_button)
    LoginButton loginButton;
    Context context;
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register);
        // These window flags are set after setContentView here. They let the layout extend past
        // the screen bounds.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ButterKnife.bind(this);
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // True only when a cached Facebook access token exists and has not expired.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        init();

    }

    void init() {
        context = this;
        textViewLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login = new Intent(context, LoginActivity.class);
                startActivity(login);
            }
        });
        txtCreatAccout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RegisterUser.class);
                startActivity(intent);
            }
        });
        // callbackManager has to exist before registerCallback and before any activity result
        // arrives, because onActivityResult dereferences it without a null check.
        callbackManager = CallbackManager.Factory.create();
        loginButton.setReadPermissions(Arrays.asList(EMAIL));

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(LoginOrRegisterActivity.this, "jnnkkn", Toast.LENGTH_SHORT).show();
                Log.d("logmeee", "okkk");
            }

            @Override
            public void onCancel() {
                Toast.makeText(LoginOrRegisterActivity.this, "1111111111", Toast.LENGTH_SHORT).show();
                Log.d("logmeee", "md,d,");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("logmeee", "okkk " + exception.toString());
                Toast.makeText(LoginOrRegisterActivity.this, "fddddddddd", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook login results are handed to the SDK first, and then the normal activity
        // handling runs.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

}
