/*
 * Shows a cart's total price, lets the user check a promocode against the server, then posts a
 * purchase. init reads a CartListModel from the "billing_model" intent extra as JSON and puts its
 * total into txtSumOfAll and strActualPrice. The apply button calls promocodeVerification, whose
 * successful reply overwrites the displayed total and strDiscountedPromoPrice with the discounted
 * price. The next button calls purchaseVideo, which sends both prices. Both requests go through
 * APIRestManager.postObjectAPI, and their callbacks branch on genralModel.getState() to show a
 * toast and, for a purchase, may close the screen.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.CartListModel;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PromocodeVerification extends CustomToolbar {


    String strPromocode = null;
    String strPromoDiscountedPrice = null;

    String strDiscountedPromoPrice;
    String strActualPrice;

    @BindView(R.id.edt_promocode)
    TextInputEditText edtPromocode;

    @BindView(R.id.txt_apply)
    TextView txtApply;

    @BindView(R.id.txt_sum_of_all_element)
    TextView txtSumOfAll;

    @BindView(R.id.txt_next_verify_promo)
    TextView txtVerifyPromo;

    Context context;
    GenralModel genralModel;
    CartListModel cartListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_promocode_verification);
        // ButterKnife.bind must follow setContentView because the bindings look up views in the
        // inflated layout, and init must follow bind because it writes to txtSumOfAll.
        ButterKnife.bind(this);
        setUpToolBar("Billing Details");
        init();
    }


    void init() {
        context = this;
        genralModel = new GenralModel();
        Gson gson = new Gson();
        // The caller must pass the cart as JSON under "billing_model"; Gson returns null for a
        // null string, so a missing extra ends in a NullPointerException on the next line.
        cartListModel = gson.fromJson(getIntent().getStringExtra("billing_model"), CartListModel.class);
        // When the cart has no total, strActualPrice stays null and the label keeps its layout
        // text.
        if (cartListModel.getTotal_price() != null) {
            txtSumOfAll.setText(cartListModel.getTotal_price());
            strActualPrice = cartListModel.getTotal_price();
        }
        clickListener();
    }


    void clickListener() {
        // Returning false lets the touch event continue to the edit text's own handling, so focus
        // and typing work as usual.
        edtPromocode.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });


        edtPromocode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the apply button's look changes: typing one character gives the gradient,
                // and deleting it brings back the gray. The button stays clickable either way.
                if ((s.length() != 0)) {
                    txtApply.setBackgroundResource(R.drawable.button_background_gradient);

                } else
                    txtApply.setBackgroundResource(R.drawable.promo_verification_gray_back);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });



        txtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                promocodeVerification();
            }
        });


        txtVerifyPromo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseVideo();
            }
        });
    }


    /**
     * Builds the purchase request from state left by earlier steps: the user id from Preferences,
     * the total now on screen (the discounted one after a successful check), the promo field's
     * text, the original total and the discounted price.
     */
    void purchaseVideo() {
        System.out.println("i m inside api login");
        JSONObject object = new JSONObject();
        try {
            object.put("userid", Preferences.getUserId());
            object.put("transactionid", txtSumOfAll.getText());
            object.put("paymentmedia", "paytm");
            object.put("promocode", edtPromocode.getText());
            object.put("actualprice", strActualPrice);
            // strDiscountedPromoPrice is null unless a promocode check succeeded. JSONObject.put
            // with a null value removes the key, so "promotedprice" is then left out of the
            // request.
            object.put("promotedprice", strDiscountedPromoPrice);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        APIRestManager apiRestManager = new APIRestManager();
        // State "002" closes this screen and opens DrawerActivity, "001" only closes it, and any
        // other state leaves the screen open with no message.
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/transaction",
                GenralModel.class, object, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        genralModel = (GenralModel) response;
                        if (genralModel != null) {
                            if (genralModel.getState().equalsIgnoreCase("002")) {
                                Toast.makeText(context, "Product Successfully Purchased", Toast.LENGTH_SHORT).show();
                                // finish only schedules this activity's destruction, so the
                                // startActivity call after it still runs.
                                finish();
                                startActivity(new Intent(context, DrawerActivity.class));

                            }
                            if (genralModel.getState().equalsIgnoreCase("001")) {
                                Toast.makeText(context, "Failed To Purchase", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }


                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                    }
                });

    }


    /**
     * Sends the promo text and the total currently displayed as "product_price". After a
     * successful check the display holds the discounted value, so a second check starts from it:
     * for example, 500 reduced to 450 is sent as 450 the next time.
     */
    void promocodeVerification() {
        System.out.println("i m inside api login");
        JSONObject object = new JSONObject();
        try {
            // When getText is null, the "promocode" key is left out and only the price is sent.
            if (edtPromocode.getText() != null)
                object.put("promocode", edtPromocode.getText());
            object.put("product_price", txtSumOfAll.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/promocode_verification",
                GenralModel.class, object, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        genralModel = (GenralModel) response;
                        if (genralModel != null) {
                            // "002" applies the discount; "001", "003" and "005" each only show
                            // their toast; any other state changes nothing and shows nothing.
                            if (genralModel.getState().equalsIgnoreCase("002")) {
                                // the discounted price comes back in the user_id field
                                if (genralModel.getUser_id() != null) {

                                    // The label is only updated when the field is present, but the
                                    // assignments below run either way, so a success reply without
                                    // it sets both discounted-price fields to null.
                                    txtSumOfAll.setText(genralModel.getUser_id());
                                }
                                strDiscountedPromoPrice = genralModel.getUser_id();
                                strPromoDiscountedPrice = genralModel.getUser_id();
                                strPromocode = edtPromocode.getText().toString();

                                Toast.makeText(context, "Promocode Successfully Verified", Toast.LENGTH_SHORT).show();
                            }
                            if (genralModel.getState().equalsIgnoreCase("001")) {
                                Toast.makeText(context, "Promocode Not Exist", Toast.LENGTH_SHORT).show();

                            }
                            if (genralModel.getState().equalsIgnoreCase("003")) {
                                Toast.makeText(context, "Promocode Expire", Toast.LENGTH_SHORT).show();
                            }
                            if (genralModel.getState().equalsIgnoreCase("005")) {
                                Toast.makeText(context, "You are not eligible for discount", Toast.LENGTH_SHORT).show();

                            }
                        }


                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                    }
                });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
