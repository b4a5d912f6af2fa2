/*
 * Fetches the mock tests for the stored user and shows them in a list. init creates an empty list
 * and adapter and attaches them to the RecyclerView, then requests the tests with the user id and
 * role through APIRestManager.postJSONArrayAPI, which parses the reply into PurchaseMotestModel
 * items. The callback hands a non-empty reply to the adapter and makes mackSoontxt visible for an
 * empty one.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.PurchasedMockTestAdapter;
import com.Selvatia.TalkingTextB2b.modal.PurchaseMotestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseMockTestActivity extends CustomToolbar {

    ArrayList<PurchaseMotestModel> purchaseMotestModelArrayList;
    PurchasedMockTestAdapter purchasedMockTestAdapter;
    Context context;

    @BindView(R.id.recycler_view_purchase_test)
    RecyclerView recyclerViewPurchaseMockTest;


    @BindView(R.id.mack_soontxt)
    TextView mackSoontxt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_purchase_mock_test);
        ButterKnife.bind(this);
        setUpToolBar("Mock Test");
        init();

    }


    void init() {
        context = this;
        purchaseMotestModelArrayList = new ArrayList<>();
        // The adapter is attached with an empty list so the RecyclerView has an adapter before the
        // reply arrives; later data reaches it only through updateAdapter.
        purchasedMockTestAdapter = new PurchasedMockTestAdapter(purchaseMotestModelArrayList, context);
        recyclerViewPurchaseMockTest.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPurchaseMockTest.setAdapter(purchasedMockTestAdapter);
        getMockTestList();
    }


    void getMockTestList() {

        JSONObject object = new JSONObject();
        try {
            // Keys are added only when Preferences holds a value, so a missing id or role sends
            // the request without that key.
            if (Preferences.getUserId() != null) {
                object.put("student_id", Preferences.getUserId());
            }
            if (Preferences.getRole() != null) {
                object.put("role", Preferences.getRole());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postJSONArrayAPI("https://203.0.113.10:6161/mocktest_tests", object,
                PurchaseMotestModel.class, context, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response is cast without checks, so postJSONArrayAPI must return an
                        // ArrayList for this class. An empty reply shows mackSoontxt and leaves
                        // the adapter on its initial empty list.
                        purchaseMotestModelArrayList = (ArrayList<PurchaseMotestModel>) response;
                        if (purchaseMotestModelArrayList.isEmpty()) {
                            mackSoontxt.setVisibility(View.VISIBLE);
                            Log.d("abssss", "222222222222222222222222222222222222222222222222");
                        } else {
                            if (purchaseMotestModelArrayList != null) {
                                purchasedMockTestAdapter.updateAdapter(purchaseMotestModelArrayList, context);
                            } else {
                                mackSoontxt.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                    @Override
                    public void onError(String msg) {

                    }
                });

    }
}
