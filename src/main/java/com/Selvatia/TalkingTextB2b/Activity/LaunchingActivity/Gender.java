/*
 * Lets the user pick male or female and then registers a student with the data passed in from the
 * previous screen. init turns the JSON string extra "registration_modal" into registrationModel
 * with Gson and then attaches the two tap handlers. Each tap stores a gender and calls
 * registerStudent, which posts the model's fields to the student_user endpoint through
 * APIRestManager. The reply's state code picks what happens next: "002" saves the user id and role
 * to Preferences and opens GreetingActivity, "001" reopens RegisterUser, and "006" only shows a
 * toast.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.GreetingActivity;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.RegistrationModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Gender extends AppCompatActivity {
    @BindView(R.id.linear_male)
    LinearLayout linearMale;
    @BindView(R.id.linear_female)
    LinearLayout linearFeMale;
    @BindView(R.id.img_female)
    ImageView imgFeMale;
    @BindView(R.id.img_male)
    ImageView imgMale;
    Context context;
    RegistrationModel registrationModel;
    GenralModel genralModel;
    /**
     * Set from the reply's user id after a successful registration; within this class it is only
     * written.
     */
    String  strUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        // Binding has to come after setContentView so the views exist, and before init because
        // clickListener uses linearMale and linearFeMale.
        ButterKnife.bind(this);
        init();

    }

    void init() {
        context = this;
        registrationModel =new RegistrationModel();
        genralModel=new GenralModel();
        Intent intent = getIntent();
        String intent_modal = intent.getStringExtra("registration_modal");
        Gson gson = new Gson();
        // fromJson replaces the instance created above. The tap handlers dereference
        // registrationModel, so the launching Intent must carry a "registration_modal" JSON
        // string, because Gson returns null for a null input.
        registrationModel = gson.fromJson(intent_modal,RegistrationModel.class);
        clickListener();
    }


    void clickListener() {
        linearMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gender is stored with this exact capitalisation and later sent as the
                // "gender" field; the female handler below does the same with "Female".
                registrationModel.setGender("Male");
                if (registrationModel.getGender().equalsIgnoreCase("Male") || registrationModel.getGender().equalsIgnoreCase("Female")) {
                    registerStudent();
                }else{
                    Toast.makeText(context, "Please Select Gender", Toast.LENGTH_SHORT).show();
                }


            }

        });
        linearFeMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registrationModel.setGender("Female");
                if (registrationModel.getGender().equalsIgnoreCase("Male") || registrationModel.getGender().equalsIgnoreCase("Female")) {
                    registerStudent();
                }else{
                    Toast.makeText(context, "Please Select Gender", Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    /**
     * Fields are added only when non-null, so missing values are left out of the body rather than
     * sent as JSON null. device_type is always "Android". For example, a model with only full_name
     * and mobile_number set gives a body with those two keys plus device_type and gender.
     */
    void registerStudent() {
        System.out.println("i m inside api login");
        JSONObject postObject = new JSONObject();
        try {
            if (registrationModel.getFull_name() != null) {
                postObject.put("full_name", registrationModel.getFull_name());
            }
            if (registrationModel.getMobile_number() != null) {
                postObject.put("mobile_number", registrationModel.getMobile_number());
            }
            if (registrationModel.getReferel_code() != null) {
                postObject.put("referel_code", registrationModel.getReferel_code());
            }
            if (registrationModel.getEmail() != null) {
                postObject.put("email", registrationModel.getEmail());
            }
            if (registrationModel.getDevice_id() != null) {
                postObject.put("device_id", registrationModel.getDevice_id());
            }
            if (registrationModel.getAddress() != null) {
                postObject.put("address", registrationModel.getAddress());
            }
            if (registrationModel.getSchool_college() != null) {
                postObject.put("school_college", registrationModel.getSchool_college());
            }
            postObject.put("device_type", "Android");
            if (registrationModel.getGender() != null) {
                postObject.put("gender", registrationModel.getGender());
            }
            if (registrationModel.getDevice_token() != null) {
                postObject.put("device_token", registrationModel.getDevice_token());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager restManager = new APIRestManager();
        // The reply is parsed into a GenralModel before onSuccess runs; network or server failures
        // go to onError instead.
        restManager.postObjectAPI(context, "https://203.0.113.1:6161/student_user", GenralModel.class, postObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                genralModel = (GenralModel) response;
                System.out.println("hi how r u"+registrationModel.getAddress());
                // The state codes are checked with separate ifs, compared case-insensitively, and
                // only the codes 002, 001 and 006 lead to any action.
                if (genralModel.getState().equalsIgnoreCase("002")) {

                    // For "002", nothing happens unless a user id comes back, so a success reply
                    // with no id leaves the user on this screen with no message.
                    if (genralModel.getUser_id() != null) {
                        Toast.makeText(context, "User Registered Successfully", Toast.LENGTH_LONG).show();
                        strUserId = genralModel.getUser_id();
                        if (genralModel.getUser_id() != null) {
                            Preferences.setUserId(genralModel.getUser_id());
                        }
                        Preferences.setRole(genralModel.getRole());

                        Intent intent = new Intent(context, GreetingActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so pressing Back from GreetingActivity
                        // does not return to gender selection.
                        finish();
                    }


                }
                if (genralModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context, "Mobile number already exist", Toast.LENGTH_LONG).show();
                    // The extra activity_name "gender" marks where RegisterUser was opened from.
                    // This path does not call finish, so Gender stays on the back stack.
                    Intent intent = new Intent(context, RegisterUser.class);
                    intent.putExtra("activity_name","gender");
                    startActivity(intent);
                }
                // For an invalid referral code only a toast is shown, and the user stays here and
                // can tap a gender again.
                if (genralModel.getState().equalsIgnoreCase("006")) {
                    Toast.makeText(context,"Invalid Referel Code",Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onError(String error) {
                // Shows the error text that APIRestManager supplies as a short toast.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });


    }


}
