/*
 * Fetches the purchased live tests for the student id stored in Preferences and shows them in a
 * vertical list. If the server returns none, it reveals a placeholder text instead. init attaches
 * an empty list and its adapter before the request starts, so the RecyclerView has an adapter from
 * its first layout. The success callback then passes the server's list to the same adapter through
 * updateAdapter. Errors are ignored, so the list stays empty and the placeholder keeps the
 * visibility set in the layout.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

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
import com.Selvatia.TalkingTextB2b.activity.CustomToolbar;
import com.Selvatia.TalkingTextB2b.adapter.PurchaseLiveTestAdapter;
import com.Selvatia.TalkingTextB2b.modal.PurchasedLiveTestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchLiveTestList extends CustomToolbar {
    @BindView(R.id.recycler_view_purchase_test)
    RecyclerView recyclerViewPurchaseMockTest;
    /**
     * Starts as the empty list handed to the adapter. The callback replaces this field with the
     * parsed response rather than filling the first instance.
     */
    ArrayList<PurchasedLiveTestModel> purchaseMotestModelArrayList;
    PurchaseLiveTestAdapter purchasedMockTestAdapter;
    @BindView(R.id.mack_soontxt)
    TextView mackSoontxt;


    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar while this screen is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fetch_live_test_list);
        // Binding must come before init, which uses recyclerViewPurchaseMockTest right away.
        ButterKnife.bind(this);
        setUpToolBar("Purchased Live Test");
        init();
    }

    void init(){

        context=this;

        purchaseMotestModelArrayList=new ArrayList<>();
        purchasedMockTestAdapter = new PurchaseLiveTestAdapter(purchaseMotestModelArrayList, context);
        recyclerViewPurchaseMockTest.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPurchaseMockTest.setAdapter(purchasedMockTestAdapter);
        // Called last, so the layout manager and adapter are set before any response can arrive.
        getMockTestList();
    }
    void getMockTestList(){
        JSONObject jsonObject = new JSONObject();
        try {
            // If getUserId returns null, JSONObject.put drops the key, and the request is sent
            // without student_id.
            jsonObject.put("student_id", Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("abssss","kjnknknkn");
        // onSuccess receives the response and casts it to an ArrayList of PurchasedLiveTestModel.
        new APIRestManager().postJSONArrayAPI("https://203.0.113.10:6161/purchasedLiveTest",jsonObject, PurchasedLiveTestModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                Log.d("abssss","ressponnnnnnnnnn");
                // The cast is unchecked, so the element type is taken on trust from the class
                // passed to postJSONArrayAPI.
                purchaseMotestModelArrayList = ((ArrayList<PurchasedLiveTestModel>) response);
                if (purchaseMotestModelArrayList.isEmpty()) {
                    // An empty list only reveals the placeholder. The adapter keeps the empty list
                    // it was built with.
                    mackSoontxt.setVisibility(View.VISIBLE);
                    Log.d("abssss","222222222222222222222222222222222222222222222222");
                } else {
                    if (purchaseMotestModelArrayList!=null) {
                        Log.d("abssss","ressponnnnnnnnnn1111111111111111111111111111111111111111111111111-------------"+purchaseMotestModelArrayList.size());
                        // The adapter receives the new list together with the context.
                        purchasedMockTestAdapter.updateAdapter(purchaseMotestModelArrayList,context);
                    }
                    else {
                        mackSoontxt.setVisibility(View.VISIBLE);
                        Log.d("abssss","222222222222222222222222222222222222222222222222");
                    }
                }
            }

            // Errors are ignored, so the screen keeps its empty list.
            @Override
            public void onError(String error) {

            }
        });


    }
}
