/*
 * Logs a user in by mobile number. The login button posts the typed number to the device_login
 * endpoint. On state "002" the returned user id is saved to Preferences and an OTP dialog opens;
 * on "001" a toast reports an invalid user. The create-account link opens RegisterUser tagged with
 * activity_name "login". getDeviceId and getFcmDeviceToken are helpers that read the ANDROID_ID
 * setting and the Firebase instance token.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.fragments.OtpVerifyDailogFragment;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.txt_create_account)
    TextView txtCreateAccount;
    @BindView(R.id.mobile_number)
    EditText edtMobileInputText;
    GenralModel genralModel;
    String strUserId,fcmToken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen bounds, for
        // example behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_login);
        // Views must be bound before init runs, since clickListener attaches to btnLogin and
        // txtCreateAccount.
        ButterKnife.bind(this);
        init();
    }
    void init(){
        context =this;
        genralModel =new GenralModel();
       clickListener();

    }
    void clickListener(){
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceLoginApi();
            }
        });
        txtCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,RegisterUser.class);
                intent.putExtra("activity_name","login");
                startActivity(intent);
            }
        });
    }
    /**
     * Returns the Settings.Secure ANDROID_ID value for the given context. It is static so it can
     * be called without an activity instance.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The token arrives asynchronously in the listener, while the return reads fcmToken at once.
     * It therefore gives the token from an earlier completed request, or null if none has
     * completed yet. The listener is scoped to this activity.
     */
    String getFcmDeviceToken() {

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        fcmToken = instanceIdResult.getToken();

                    }
                });
        return fcmToken;
    }


    void deviceLoginApi() {
        JSONObject postObject = new JSONObject();
        try {
            if(edtMobileInputText.getText()!=null){
                // The text is sent even when it is empty; no format or length check happens before
                // the request.
                postObject.put("mobile_number", edtMobileInputText.getText());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager restManager = new APIRestManager();
        restManager.postObjectAPI(context, "https://203.0.113.1:6161/device_login", GenralModel.class, postObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                genralModel = (GenralModel) response;
                // The user id is written to Preferences before the OtpVerifyDailogFragment is
                // shown, and the dialog is shown with an empty tag.
                if (genralModel.getState().equalsIgnoreCase("002")) {
                        strUserId = genralModel.getUser_id();
                    Log.d("logsss",strUserId);
                        Preferences.setUserId(strUserId);
                        OtpVerifyDailogFragment dailogFragment = new OtpVerifyDailogFragment();
                        dailogFragment.show(getSupportFragmentManager(),"");


                }
                // State "001" only shows a toast. Any state other than 002 or 001 is ignored
                // without feedback.
                if (genralModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context,"Invalid User Id",Toast.LENGTH_LONG).show();

                }


            }
            @Override
            public void onError(String error) {
                // Shows APIRestManager's error text as a short toast.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });


    }

}
