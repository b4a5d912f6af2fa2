/*
 * Runs the one-time-code step of sign-in. On creation it asks for SMS permissions and requests a
 * code from the server for the user id passed in the launching intent, then waits for the four
 * digit boxes to be submitted. Submitting joins the boxes into one string and posts it with the
 * user id and the messaging token. A "002" state stores the login data in Preferences, clears the
 * task and opens DrawerActivity, while the other listed states show a toast. The token is filled
 * asynchronously by a success listener, and a local receiver, live between onResume and onPause,
 * writes "otp" broadcasts into a text view.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.OtpVerificationModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.Selvatia.TalkingTextB2b.utility.SmsListener;
import com.Selvatia.TalkingTextB2b.utility.SmsReceiver;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerification extends AppCompatActivity {
    /**
     * The four code boxes are injected by ButterKnife.bind in onCreate, and their texts are joined
     * in order 1 to 4 on submit.
     */
    @BindView(R.id.edt_otp_1)
    EditText edtOtp1;
    @BindView(R.id.edt_otp_2)
    EditText edtOtp2;
    @BindView(R.id.edt_otp_3)
    EditText edtOtp3;
    @BindView(R.id.edt_otp_4)
    EditText edtOtp4;
    @BindView(R.id.btn_submit_otp)
    Button btnSubmitOtp;
    /**
     * Set to this activity in init and used for toasts and intents, so it is null until init runs.
     */
    Context context;
    /**
     * strUserId comes from the "user_id" intent extra and stays null when the extra is missing, in
     * which case both requests leave out the user_id field.
     */
    String username,strUserId,strOtp;
     GenralModel genralModel;
     /**
      * fcmToken is written by the listener in getFcmDeviceToken and read later by verifyOtp, both
      * for the request body and for Preferences.
      */
     String fcmToken,strDeviceId,strDeviceToken;
OtpVerificationModel otpVerificationModel;
/**
 * Request code passed with the single batched SMS permission request.
 */
public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        // Binding must come before init, because clickListener inside init attaches to
        // btnSubmitOtp, which would otherwise still be null.
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The permission dialog is asynchronous and its result is not waited for, so init and the
        // code request run straight after.
        checkAndRequestPermissions();
        init();
    }
    /**
     * Reads Settings.Secure ANDROID_ID, which verifyOtp stores as the device id after a successful
     * check.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    void init(){
        context=this;
        genralModel=new GenralModel();
        otpVerificationModel=new OtpVerificationModel();
        // Gives Preferences this activity as its static context before any setter in verifyOtp is
        // called.
        Preferences.appContext =OtpVerification.this;
        // The listener given to SmsReceiver only writes a log line and never fills the code boxes.
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                Log.d("otp from backend","message received");
            }
        });
        if (getIntent().getStringExtra("user_id")!=null){
            strUserId=getIntent().getStringExtra("user_id");
        }

        // Starts the token fetch. The value returned is whatever fcmToken holds right now, and the
        // listener assigns the real token later.
        fcmToken=getFcmDeviceToken();
        // Runs after strUserId is read from the intent, so the generation request can carry the
        // user id.
        getOtp();


        clickListener();


    }
    void clickListener(){
        btnSubmitOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: boxes "4", "0", "7", "1" give "4071". Empty boxes add "", so a partly
                // filled code is sent as shorter text without any check.
                String finalOtp=edtOtp1.getText().toString().concat(edtOtp2.getText().toString()).concat(edtOtp3.getText().toString()).concat(edtOtp4.getText().toString());
                verifyOtp(finalOtp);

            }
        });
    }

    /**
     * Registers a success listener tied to this activity that overwrites fcmToken when the
     * instance id task completes. The method returns the field's current value, which may still be
     * null on the first call.
     */
    String getFcmDeviceToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        fcmToken = instanceIdResult.getToken();

                    }
                });
        return  fcmToken;

    }

    /**
     * Builds the verification body with user_id (when present), otp, device_token and device_type
     * "Android". A JSONException is printed and the request is still sent with whatever was
     * already put. The reply's state then selects the branch below.
     */
    void  verifyOtp(String strOtp){
    JSONObject jsonObject = new JSONObject();
    try {
        if (strUserId != null) {
            jsonObject.put("user_id", strUserId);
        }
        jsonObject.put("otp", strOtp);
        // With org.json, putting a null value removes the key, so device_token is left out if the
        // token has not arrived yet.
        jsonObject.put("device_token", fcmToken);
        jsonObject.put("device_type", "Android");

    } catch (JSONException e) {
        e.printStackTrace();
    }
    new APIRestManager().postObjectAPI(OtpVerification.this, "https://203.0.113.10:6161/otp_verification", OtpVerificationModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
        @Override
        public void onSuccess(Object object) {
            System.out.println("I m in uOtpuuVerification");
            otpVerificationModel = (OtpVerificationModel) object;

            Log.d("logmeeee",otpVerificationModel.getFullName()+"    "+otpVerificationModel.getState());

                // State "002" saves the login flag, name, user id, token and device id, plus role
                // and class id when they are non-null, before leaving for the main screen.
                if(otpVerificationModel.getState().equalsIgnoreCase("002")){
                    Preferences.setLoginStatus(true);
                    if(otpVerificationModel!=null){
                        Preferences.setUsername(otpVerificationModel.getFullName());

                    }
                    Preferences.setUserId(strUserId);
                    Preferences.setDeviceToken(fcmToken);
                    Preferences.setDeviceId(getDeviceId(context));
                    if (otpVerificationModel.getRole()!=null){
                        Preferences.setRole(otpVerificationModel.getRole());
                    }
                    if (otpVerificationModel.getClass_id()!=null){
                        Preferences.setClassId(otpVerificationModel.getClass_id());
                    }
                    Log.d("getClass_id",String.valueOf(otpVerificationModel.getClass_id()));

                    // finishAffinity closes this activity and those below it in the task, so Back
                    // from DrawerActivity does not return to the sign-in screens.
                    finishAffinity();
                    startActivity(new Intent(context, DrawerActivity.class));
                } else if (otpVerificationModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context, "Invalid OTP", Toast.LENGTH_LONG).show();
                    Log.d("logmeeee",otpVerificationModel.getState());

                }
                else if (otpVerificationModel.getState().equalsIgnoreCase("003")) {
                    Toast.makeText(context, "Going to Access other device", Toast.LENGTH_LONG).show();

                }
                else if (otpVerificationModel.getState().equalsIgnoreCase("004")) {
                    Toast.makeText(context, "Youre Credential not belong to student Category", Toast.LENGTH_LONG).show();

                }


            }
        @Override
        public void onError(String message) {
            // Shows the message passed back by APIRestManager for a failed request.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        }

    });

}

    /**
     * Posts the user id to the code generation endpoint. State "002" leaves the screen as it is
     * for the user to type the code, and "001" reports an invalid user id.
     */
    void getOtp(){
    JSONObject jsonObject = new JSONObject();

    try {
    if (strUserId != null) {
        jsonObject.put("user_id", strUserId);
    }
    } catch (JSONException e) {
        e.printStackTrace();
    }

            new APIRestManager().postObjectAPI(OtpVerification.this, "https://203.0.113.10:6161/otp_generation", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
                @Override
                public void onSuccess(Object object) {
                    System.out.println("I m in uOtpuuVerification");
                    genralModel=(GenralModel)object;
                    if (genralModel.getState().equalsIgnoreCase("002")) {

                    }
                    else if (genralModel.getState().equalsIgnoreCase("001")) {
                        Toast.makeText(context, "Invalid User Id", Toast.LENGTH_LONG).show();

                    }



                }
                @Override
                public void onError(String message) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

                }

            });
}
/**
 * Collects whichever of RECEIVE_SMS, READ_SMS and SEND_SMS are not granted and asks for them in
 * one call. It returns false when a request was made and true when all three are already granted.
 * Example: if only READ_SMS is granted, the array is [RECEIVE_SMS, SEND_SMS].
 */
private boolean checkAndRequestPermissions() {
    int permissionSEND_SMS = ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS);
    int receiveSMS = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS);
    int readSMS = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);

    List<String> listPermissionsNeeded = new ArrayList<>();
    if (receiveSMS != PackageManager.PERMISSION_GRANTED) {
        listPermissionsNeeded.add(Manifest.permission.RECEIVE_SMS);
    }
    if (readSMS != PackageManager.PERMISSION_GRANTED) {
        listPermissionsNeeded.add(Manifest.permission.READ_SMS);
    }
    if (permissionSEND_SMS != PackageManager.PERMISSION_GRANTED) {
        listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
    }
    if (!listPermissionsNeeded.isEmpty()) {
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        return false;
    }
    return true;
}
    /**
     * Accepts broadcasts whose action is "otp" in any case and puts their "message" extra into the
     * txtview view.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase("otp")) {
                final String message = intent.getStringExtra("message");
                System.out.println("otp received");
                ((TextView) findViewById(R.id.txtview)).setText(message);
            }
        }
    };

    @Override
    public void onResume() {
        // Registration here is paired with removal in onPause, so broadcasts are handled only
        // while the screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    }
