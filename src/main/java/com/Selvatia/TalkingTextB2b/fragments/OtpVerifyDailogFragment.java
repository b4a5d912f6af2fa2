/*
 * Bottom-sheet dialog that logs a user in with a one-time code. When the view is created it asks
 * the server to send a code for the stored user id. The code is then taken either from an SMS
 * listener or from four single-digit fields joined when the submit button is pressed. verifyOtp
 * posts that code, the user id and the Firebase token, and on state "002" saves the login details
 * and opens DrawerActivity. GenerateOtp must run before verifyOtp because it fills strUserId.
 * fcmToken is filled later by an asynchronous callback, so a code verified before that callback
 * fires goes out without a token.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.OtpVerificationModel;
import com.Selvatia.TalkingTextB2b.modal.otpverify.OtpVerifyRequest;
import com.Selvatia.TalkingTextB2b.modal.otpverify.OtpVerifyResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.Selvatia.TalkingTextB2b.utility.SmsListener;
import com.Selvatia.TalkingTextB2b.utility.SmsReceiver;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifyDailogFragment extends BottomSheetDialogFragment {
    Context context;
    String strOtp;
    String strDeviceId;
    String fcmToken;
    String strDeviceToken;
    String username;
    SharedPreferences sharedPreferences;
    String strUserId;
    GenralModel genralModel;
    OtpVerificationModel otpVerificationModel;
    EditText edt_otp_1,edt_otp_2,edt_otp_3,edt_otp_4;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Starts code generation before the fields are looked up. GenerateOtp needs no view or
     * context, only the stored user id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, container, false);

        Log.d("otpval","1");
        GenerateOtp();



        edt_otp_1=view.findViewById(R.id.edt_otp_1);
        edt_otp_2=view.findViewById(R.id.edt_otp_2);
        edt_otp_3=view.findViewById(R.id.edt_otp_3);
        edt_otp_4=view.findViewById(R.id.edt_otp_4);
        context = getActivity();
        genralModel = new GenralModel();
        otpVerificationModel = new OtpVerificationModel();
        Preferences.appContext = getActivity();
        // The token arrives asynchronously and is never awaited. Until onSuccess runs, fcmToken
        // stays null.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                fcmToken = instanceIdResult.getToken();
            }
        });

        // Verifies the OTP read from an incoming SMS without user input
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                Log.d("otp from backend", "received");
                // The whole SMS text is used as the code as is. No digits are extracted here, so
                // the receiver must deliver only the code.
                strOtp = messageText;
                verifyOtp(strOtp);

            }
        });

        // Each watcher moves focus forward once its field holds exactly one character. Clearing a
        // field does not move focus back, and the fourth field has no watcher, so the user must
        // press submit.
        edt_otp_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edtable) {

                if (edtable.length()==1){

                    edt_otp_2.requestFocus();
                }
            }
        });

        edt_otp_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edtable) {

                if (edtable.length()==1){
                    edt_otp_3.requestFocus();
                }
            }
        });
        edt_otp_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edtable) {

                if (edtable.length()==1){
                    edt_otp_4.requestFocus();
                }
            }
        });


        TextView btnSubmit = view.findViewById(R.id.btn_submit_otp);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Joins the four fields in order, for example "1", "2", "", "4" gives "124". The
                // length is not checked before sending.
                String otp=edt_otp_1.getText().toString().
                        concat(edt_otp_2.getText().toString()).
                        concat(edt_otp_3.getText().toString()).
                        concat(edt_otp_4.getText().toString());

                Log.d("otpval","submit");

                verifyOtp(otp);
            }
        });
        return view;
    }

    /**
     * Asks the backend, through Retrofit, to send a code to the user. The callback only logs and
     * shows nothing to the user; a success needs status "success" and state "002".
     */
    void GenerateOtp(){

        strUserId = Preferences.getUserId();
        OtpVerifyRequest otpVerify = new OtpVerifyRequest();
        otpVerify.setUser_id(strUserId);

        ApiClient.getApiClient().OTP_GENERATION(otpVerify).enqueue(new Callback<OtpVerifyResponse>() {
            @Override
            public void onResponse(Call<OtpVerifyResponse> call, Response<OtpVerifyResponse> response) {

                // The null check on the body must come first so the && chain stops before
                // getStatus is called on a missing body.
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")&&
                        "002".equals(response.body().getResponse().getState()))
                {
                    Log.d("otpval","okkkkk");
                }

            }

            @Override
            public void onFailure(Call<OtpVerifyResponse> call, Throwable t) {

                Log.d("otpval","cancel "+t.getMessage());
            }
        });
    }

    /**
     * Requests a code through APIRestManager and reports the outcome with toasts. State "002"
     * means sent and "001" means an invalid user; any other state shows nothing. If no user id is
     * stored, an empty JSON object is posted.
     */
    void getOtp(){
        JSONObject jsonObject = new JSONObject();
        strUserId = Preferences.getUserId();
        try {
            if (strUserId != null) {
                jsonObject.put("user_id", strUserId);
            }

            Log.d("otpval","2    "+strUserId);
        }

        catch (JSONException e) {
            e.printStackTrace();
        }




        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/otp_generation", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                Log.d("otpval","211");
                System.out.println("I m in uOtpuuVerification");
                genralModel = (GenralModel) object;

                if (genralModel.getState().equalsIgnoreCase("002")) {
                    Toast.makeText(context, "Otp Successfully sent", Toast.LENGTH_LONG).show();
                }
                if (genralModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context, "Invalid User Id", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String errorMsg) {
                Log.d("otpval","2"+errorMsg);
                Toast.makeText(getActivity(), errorMsg , Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reacts only to broadcasts whose action equals "otp", ignoring case, and only prints a line.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                System.out.println("otp received");
            }
        }
    };



    /**
     * Posts the code for verification and acts on the returned state string. strUserId comes from
     * the earlier GenerateOtp call.
     */
    void verifyOtp(String strOtp) {


        JSONObject jsonObject = new JSONObject();

        Log.d("otpval","verify");
        try {

            // When strUserId is null, the user_id key is simply left out rather than sent as null.
            if (strUserId != null) {
                jsonObject.put("user_id", strUserId);
            }
            Log.d("strUserId",String.valueOf(strUserId));
            jsonObject.put("otp", strOtp);
            // org.json's put with a null value removes the key, so device_token is absent if the
            // Firebase callback has not fired yet.
            jsonObject.put("device_token", fcmToken);
            jsonObject.put("device_type", "Android");
            Log.d("strOtp",String.valueOf(strUserId));
        } catch (
                JSONException e) {
            e.printStackTrace();
        }


        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/otp_verification", OtpVerificationModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                System.out.println("I m in uOtpuuVerification");
                Log.d("otpval","33");
                otpVerificationModel = (OtpVerificationModel) object;
                Log.d("otpval",otpVerificationModel.getState());

                // State "002" means verified, "001" means a wrong code, "003" means another device
                // and "004" means the wrong category. Any other state does nothing.
                if (otpVerificationModel.getState().equals("002")) {
                    // Login is recorded in two places: a "login"="ok" entry in the default shared
                    // preferences, and the Preferences helper's login status.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.putString("login" , "ok");
                    editor.apply();
                    Preferences.setLoginStatus(true);

                    if (otpVerificationModel != null) {
                        Preferences.setUsername(otpVerificationModel.getFullName());
                    }
                    Preferences.setUserId(strUserId);
                    Preferences.setDeviceToken(fcmToken);
                    Preferences.setClassId(otpVerificationModel.getClass_id());
                    // Role is only overwritten when the server sends one, so a role stored earlier
                    // survives a null value.
                    if(otpVerificationModel.getRole() != null) {
                        Preferences.setRole(otpVerificationModel.getRole());
                    }
                    if(otpVerificationModel.getClass_id() != null){
                        Preferences.setClassId(otpVerificationModel.getClass_id());
                    }

                    Log.d("getClass_id",otpVerificationModel.getClass_id() + "      mmmmmm");

                    // Opens the drawer screen with the context captured in onCreateView. The
                    // dialog itself is not dismissed here.
                    startActivity(new Intent(context, DrawerActivity.class));
                } else if (otpVerificationModel.getState().equals("001"))
                {
                    Toast.makeText(context, "Invalid OTP", Toast.LENGTH_LONG).show();
                    // A wrong code also clears any earlier "login" entry, so that marker is absent
                    // after a failed attempt.
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor editor=preferences.edit();
                    editor.remove("login");
                    editor.apply();
                } else if (otpVerificationModel.getState().equals("003")) {
                    Toast.makeText(context, "Going to Access other device", Toast.LENGTH_LONG).show();
                } else if (otpVerificationModel.getState().equals("004")) {
                    Toast.makeText(context, "You're Credential not belong to student Category", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Transport or parsing errors are shown as a short toast. No state is changed.
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
