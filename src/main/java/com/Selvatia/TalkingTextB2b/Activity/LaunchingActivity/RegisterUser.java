/*
 * Collects registration details and hands them to the Gender screen as JSON. When launched with
 * activity_name "edit_profile", it first posts the stored user id to fetch billing details and
 * prefills name, mobile, address and email from the fields that are non-null. Pressing create
 * account calls getValueFromUi, which copies the text fields, device id and any token into a
 * RegistrationModel and checks the email pattern. It also requires a non-empty name and a
 * 10-character mobile number before serialising the model into the "registration_modal" extra. A
 * separate path through requestPermissions, getLocation and onLocationChanged can fill the address
 * from a network location via Geocoder.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.BillingDetailsModel;
import com.Selvatia.TalkingTextB2b.modal.RegistrationModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUser extends AppCompatActivity implements LocationListener {

    Context context;
    RegistrationModel registrationModel;
    BillingDetailsModel billingDetails;
    /**
     * strRegisteruser holds the activity_name extra, and only "edit_profile" in any case triggers
     * the prefill.
     */
    String fcmToken,strRegisteruser;
    LocationManager locationManager;
    /**
     * Last Geocoder result, which holds at most one entry because of the limit of 1.
     */
    List<Address> addresses;
    @BindView(R.id.edt_address)
    TextInputEditText txtEdtAddress;
    @BindView(R.id.edt_full_name)
    TextInputEditText txtInputFullName;
    @BindView(R.id.edt_mobile_number)
    TextInputEditText txtInputMobileNumber;
    @BindView(R.id.edt_referal_code)
   TextInputEditText txtInputReferalCode;
    @BindView((R.id.edt_email))
    TextInputEditText txtInputEmail;
    @BindView(R.id.edt_school_collage)
    TextInputEditText txtInputCollage;
    @BindView(R.id.btn_create_account)
    TextView btnCreateAccount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_LAYOUT_NO_LIMITS lets the window layout extend past the screen decor, such as under
        // the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_register_user);
        // Must run before init, because the prefill and the click listener both touch bound
        // fields.
        ButterKnife.bind(this);
        init();
    }
    void init(){
        context=this;
        billingDetails=new BillingDetailsModel();
        if (getIntent().getStringExtra("activity_name")!=null){
            strRegisteruser=getIntent().getStringExtra("activity_name");
            if (strRegisteruser.equalsIgnoreCase("edit_profile")){
                getBillingDetail();
            }
        }
        // The billing request above is asynchronous, so creating the model after starting it does
        // not race with setRegistrationDetail, which never reads the model.
        registrationModel=new RegistrationModel();
        clickListener();


    }
    /**
     * Sends the user id from Preferences and, on success, prefills the form. A JSONException is
     * printed and the request is still sent.
     */
    void getBillingDetail(){
        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();
        try {
                jsonObject.put("user_id", Preferences.getUserId());
            System.out.println("user Id=5d7ae9b6d26eac5b98642b84");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(RegisterUser.this, "https://203.0.113.10:6161/user_details_biling", BillingDetailsModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {

                billingDetails=(BillingDetailsModel)object;

                // Casting a null result yields null, so an empty reply skips the prefill instead
                // of failing.
                if (billingDetails!=null){
                    setRegistrationDetail();
                }
            }

            @Override
            public void onError(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }

        });

    }
    /**
     * Only non-null billing values overwrite the inputs. The referral code and school fields are
     * never prefilled.
     */
    void setRegistrationDetail(){

        if (billingDetails.getUser_name()!=null ){
            txtInputFullName.setText(billingDetails.getUser_name());
        }
        if (billingDetails.getMobile_number()!=null){
            txtInputMobileNumber.setText(billingDetails.getMobile_number());
        }
        if (billingDetails.getAddress()!=null ){
            txtEdtAddress.setText(billingDetails.getAddress());
        }
        if (billingDetails.getEmail()!=null){
            txtInputEmail.setText(billingDetails.getEmail());
        }




    }
    void clickListener(){
        btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getValueFromUi();
            }
        });
    }

    /**
     * Does nothing below API 21. When both location permissions are held it starts updates.
     * Otherwise it asks for them and still calls getLocation at once, where a SecurityException
     * from the missing grant is caught and printed.
     */
    void requestPermissions(){
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            if (ContextCompat.checkSelfPermission(getBaseContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(getBaseContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)==PackageManager.PERMISSION_GRANTED) {
                getLocation();
            }else {
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, 0);
                getLocation();
            }}
    }

    /**
     * Turns the touch into ACTION_CANCEL before starting the location path, and returns false so
     * the touch is reported as not consumed.
     */
    private boolean onClickSearch(View v, MotionEvent event) {
        event.setAction(MotionEvent.ACTION_CANCEL);
        requestPermissions();
        return false;
    }


    @Override
    public void onLocationChanged(Location location) {
        // Reverse-geocodes the fix into at most one address. On IOException the field keeps its
        // previous list, so an earlier address may be written again.
        Geocoder geocoder = new Geocoder(RegisterUser.this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        System.out.println( "addresses.get(0).getAddressLine(0)" + addresses.get(0).getAddressLine(0));
        txtEdtAddress.setText(addresses.get(0).getAddressLine(0));

    }


    void getLocation(){
        try {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Asks the network provider for updates at least 5000 ms and 5 metres apart, delivered
            // to this activity's onLocationChanged.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 5, this);


        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }
    /**
     * These three callbacks are required by LocationListener and are left empty.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * Treats a touch as a tap on the right compound drawable, which is index 2 in left, top,
     * right, bottom order, and forwards it to onDrawableTouch. It stays inactive when the view has
     * no right drawable.
     */
    public abstract class RightDrawableOnTouchListener implements View.OnTouchListener {
        Drawable drawable;
        /**
         * Widens the hit area by 10 pixels on every side.
         */
        private int fuzz = 10;

        public RightDrawableOnTouchListener(TextView keyword) {
            super();
            final Drawable[] drawables = keyword.getCompoundDrawables();
            if (drawables != null && drawables.length == 4)
                this.drawable = drawables[2];
        }

        @Override
        public boolean onTouch(final View v, final MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && drawable != null) {
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                final Rect bounds = drawable.getBounds();
                // Example: with getRight 500, drawable width 40, paddingRight 8 and fuzz 10, x
                // from 450 to 502 counts. y must lie between paddingTop-10 and
                // height-paddingBottom+10, and only ACTION_DOWN is tested.
                if (x >= (v.getRight() - bounds.width() - fuzz)
                        && x <= (v.getRight() - v.getPaddingRight() + fuzz)
                        && y >= (v.getPaddingTop() - fuzz)
                        && y <= ((v.getHeight() - v.getPaddingBottom()) + fuzz)) {
                    return onDrawableTouch(event);
                }
            }
            return false;
        }

        public abstract boolean onDrawableTouch(final MotionEvent event);

    }
    boolean isEmailValid() {
        String regex = "[a-zA-Z0-9._+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
        String value=txtInputEmail.getText().toString();
        if (value.matches(regex)){
            return  true;

        }else {
            return false;
        }
    }

    /**
     * Fills registrationModel from the form and validates in order: email, then name presence,
     * then mobile length. Only when every check passes is the Gender screen started.
     */
    void getValueFromUi(){

        if (   txtEdtAddress.getText()!= null){
            registrationModel.setAddress(txtEdtAddress.getText().toString());
        }
        if (getDeviceId(context)!= null){
            registrationModel.setDevice_id(getDeviceId(context));
        }
        if (   txtInputEmail.getText()!= null){
            // A failing email stops the whole submit before the name and mobile checks. Because an
            // empty field fails the pattern, an email is effectively required.
            if(isEmailValid())
            registrationModel.setEmail(txtInputEmail.getText().toString());
            else {
                Toast.makeText(context,"Please Check Email Validation",Toast.LENGTH_LONG).show();
                return;
            }

        }
        if (   txtInputFullName.getText()!= null){
            registrationModel.setFull_name(txtInputFullName.getText().toString());
        }
        if (   txtInputMobileNumber.getText()!= null){
            registrationModel.setMobile_number(txtInputMobileNumber.getText().toString());
        }
        if (   txtInputReferalCode.getText()!= null){
            registrationModel.setReferel_code(txtInputReferalCode.getText().toString());
        }
        if (   txtInputCollage.getText()!= null){
            registrationModel.setSchool_college(txtInputCollage.getText().toString());
        }

        // fcmToken is copied only when non-null, so the model's device token stays unset
        // otherwise.
        if(fcmToken!=null){
            registrationModel.setDevice_token(fcmToken);
        }
        // Only the length is checked, not the characters. Example: "9876543210" passes, and a
        // 9-character number gets the 10-digit toast.
        if(    registrationModel.getMobile_number()!=null&& registrationModel.getFull_name()!=null){
            if (!registrationModel.getFull_name().equalsIgnoreCase("")) {
                if (!registrationModel.getMobile_number().equalsIgnoreCase("")) {
                    if (registrationModel.getMobile_number().length() == 10) {
                        System.out.println("value of mobile_number=" + registrationModel.getMobile_number());
                        // Gender receives the whole model as a Gson JSON string under
                        // "registration_modal" and must parse it with the same field names.
                        startActivity(new Intent(context, Gender.class).putExtra("registration_modal", new Gson().toJson(registrationModel)));

                    } else {
                        Toast.makeText(context, "Please Enter 10 digit Mobile number", Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(context, "Please Enter Mobile Number ", Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(context, "Please Enter Full Name", Toast.LENGTH_LONG).show();

            }
        }
    }

}
