/*
 * Shows a billing form filled in from a server lookup, and its next control either forwards a cart
 * to promo-code verification or opens a coin purchase dialog. init reads an optional cart from the
 * "billing_model" extra, wires the click listener, starts the billing lookup and fills the state
 * spinner. The lookup callback either opens LoginActivity or copies non-null fields into the text
 * inputs. In the dialog path the entered amount is multiplied by ten to get coins and sent through
 * ApiClient, and a successful response closes both the dialog and the activity.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.LoginActivity;
import com.Selvatia.TalkingTextB2b.modal.BillingDetailsModel;
import com.Selvatia.TalkingTextB2b.modal.CartListModel;
import com.Selvatia.TalkingTextB2b.modal.purchaseCoins.PurchesCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.purchaseCoins.PurchesCoinResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.BaseApplication;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends CustomToolbar, which supplies setUpToolBar for the title set in onCreate.
 */
public class BillingDetails extends CustomToolbar {

    Context context;

    @BindView(R.id.linear_lay_next)
    LinearLayout linearLayoutNext;
    /**
     * Starts as an empty model and is replaced by whatever the billing lookup returns.
     */
    BillingDetailsModel billingDetails;
    /**
     * Non-null only when the launching intent carried a parsable cart, and that decides which path
     * the next control takes.
     */
    CartListModel cartListModel;
    @BindView(R.id.edt_full_name)
    TextInputEditText edtFullName;
    @BindView(R.id.edt_address)
    TextInputEditText edtAddress;
    @BindView(R.id.edt_email)
    TextInputEditText edtEmali;
    @BindView(R.id.edt_mobile_number)
    TextInputEditText edtMobileNumber;
    /**
     * Holds a fixed list of four states; the empty selection listener means the chosen item is
     * never read here.
     */
    @BindView(R.id.edt_state)
    Spinner spinner;
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    BaseApplication baseApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the content view so the layout is inflated into a
        // window without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_billing_details);

        // Binding has to come before setUpToolBar and init, because both touch the bound views.
        ButterKnife.bind(this);
        setUpToolBar("Billing Details");
        init();

    }

    void init() {
        settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        context = this;
        billingDetails = new BillingDetailsModel();
        // When the extra is absent, getStringExtra gives null and Gson.fromJson returns null for
        // it, so cartListModel stays null and the dialog path is used.
        if (getIntent() != null) {
            Gson gson = new Gson();
            String jsonModelString = getIntent().getStringExtra("billing_model");
            cartListModel = gson.fromJson(jsonModelString, CartListModel.class);
        }
        // Listeners are wired before the lookup starts; the lookup is asynchronous, so the spinner
        // below is filled before any response arrives.
        clickListeners();
        getBillingDetail();

        ArrayList<String> branchList = new ArrayList<String>();
        branchList.add("Maharashtra");
        branchList.add("MP");
        branchList.add("Delhi");
        branchList.add("CG");
        ArrayAdapter<String> spinAdp = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, branchList);
        spinAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinAdp);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    void clickListeners() {
        linearLayoutNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A present cart is serialized again under the same key for PromocodeVerification,
                // and the return keeps the coin dialog from opening as well.
                if (cartListModel != null) {
                    startActivity(new Intent(context, PromocodeVerification.class).putExtra("billing_model", new Gson().toJson(cartListModel)));
                    return;
                }
                openDialog();
            }
        });
    }


    public void openDialog() {
        final Dialog addcoinbtn = new Dialog(context);

        addcoinbtn.setContentView(R.layout.dialog_payment);
        // Copies the dialog window's current attributes so that only width, height and gravity
        // change and everything else is kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(addcoinbtn.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        // The attributes are applied before show so the dialog appears at full width, centered.
        addcoinbtn.getWindow().setAttributes(lp);
        addcoinbtn.show();
        final EditText addcoinedt = (EditText) addcoinbtn.findViewById(R.id.addcoinedt);
        final TextView coin = (TextView) addcoinbtn.findViewById(R.id.coin);

        addcoinbtn.findViewById(R.id.addbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is ignored and the dialog stays open. Entering "5" shows "50
                // Coins" and sends "5" as the amount.
                if (!addcoinedt.getText().toString().isEmpty()) {
                    String m = addcoinedt.getText().toString();
                    int coinno = Integer.parseInt(m);
                    int value = coinno * 10;
                    coin.setText(value + " Coins");
                    addcoin(m, addcoinbtn);

                }

            }
        });

    }

    /**
     * Builds the purchase request from the raw amount string: total_amount is the text itself and
     * total_coins is the amount times ten, so "12" becomes 120 coins. The user id is taken from
     * Preferences, and the dialog is passed in so it can be dismissed on success.
     */
    private void addcoin(String m, final Dialog addcoinbtn) {

        PurchesCoinRequest purchesCoinRequest = new PurchesCoinRequest();
        purchesCoinRequest.setTotal_amount(m);
        purchesCoinRequest.setTotal_coins(Integer.parseInt(m) * 10);
        purchesCoinRequest.setUser_id(Preferences.getUserId());

        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread, so the dialog and activity can be touched there.
        Call<PurchesCoinResponse> call = ApiClient.getApiClient().purchaseCoins(purchesCoinRequest);
        call.enqueue(new Callback<PurchesCoinResponse>() {
            @Override
            public void onResponse(Call<PurchesCoinResponse> call, Response<PurchesCoinResponse> response) {
                // Only a response whose status flag is true dismisses the dialog and finishes the
                // activity. Otherwise the dialog stays open for another try.
                if (response.body().isStatus()) {
                    Log.d("coinsuccess", " okk");
                    addcoinbtn.dismiss();
                    BillingDetails.this.finish();

                } else {
                    Log.d("coinsuccess", " no");
                }

            }

            @Override
            public void onFailure(Call<PurchesCoinResponse> call, Throwable t) {
                // Network failures are only logged, and the dialog stays open.
                Log.d("coinsuccess", " cancel");
            }
        });
    }

    /**
     * Posts the current user id as JSON through APIRestManager and has the reply parsed into a
     * BillingDetailsModel.
     */
    void getBillingDetail() {
        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the exception is printed and the request still goes out with whatever
            // the object holds.
            jsonObject.put("user_id", com.Selvatia.TalkingTextB2b.utility.Preferences.getUserId());

            System.out.println("user Id=5d7ae9b6d26eac5b98642b84");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager manager = new APIRestManager();
        manager.postObjectAPI(context, "https://203.0.113.10:6161/user_details_biling", BillingDetailsModel.class,
                jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        billingDetails = (BillingDetailsModel) response;
                        if (billingDetails != null) {
                            // The status string is compared ignoring case: "001" opens
                            // LoginActivity and "002" fills the form. Any other value leaves the
                            // form untouched.
                            if (billingDetails.getStatus().equalsIgnoreCase("001")) {
                                startActivity(new Intent(context, LoginActivity.class));
                            } else if (billingDetails.getStatus().equalsIgnoreCase("002")) {


                                setBillingDetails(billingDetails);

                            }
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }

    /**
     * Each field is written only when the server sent a value, so a missing value leaves whatever
     * text is already in that input.
     */
    void setBillingDetails(BillingDetailsModel billingDetails) {
        if (billingDetails.getAddress() != null)
            edtAddress.setText(billingDetails.getAddress());
        if (billingDetails.getEmail() != null)
            edtEmali.setText(billingDetails.getEmail());
        if (billingDetails.getUser_name() != null)
            edtFullName.setText(billingDetails.getUser_name());
        if (billingDetails.getMobile_number() != null)
            edtMobileNumber.setText(billingDetails.getMobile_number());
    }


    /**
     * Delegates straight to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
