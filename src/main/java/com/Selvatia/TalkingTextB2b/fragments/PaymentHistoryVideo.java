/*
 * Fragment that lists the user's video payments, sharing the live-test layout and adapter. Each
 * onCreateView reuses a kept view, attaches a fresh empty adapter and requests history of type
 * "video" for the stored user id. A non-null reply replaces the adapter's rows through
 * updateAdapter, while errors are ignored.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.LiveTestPaymentHistoryAdapter;
import com.Selvatia.TalkingTextB2b.modal.PaymentHistoryModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentHistoryVideo extends Fragment {

    private View optionView;
    @BindView(R.id.recycler_view_payment)
    RecyclerView recyclerViewPaymentistory;



    ArrayList<PaymentHistoryModel> paymentHistoryModelArrayList ;
    ArrayList<PaymentHistoryModel> paymentHistoryModelArrayList1 ;
    LiveTestPaymentHistoryAdapter paymentHistoryAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The view and its ButterKnife binding are created once, but init runs on every
        // onCreateView. Each time, it re-creates the adapter and sends the request again.
        if (optionView == null) {
            optionView = inflater.inflate(R.layout.fragment_payment_history_live_test,
                    container, false);
            ButterKnife.bind(this, optionView);
        }
        init(optionView);
        return optionView;
    }

    void init(View view){
        paymentHistoryModelArrayList1 = new ArrayList<>();
        // An empty initial list lets the RecyclerView show nothing until the reply arrives.
        paymentHistoryAdapter = new LiveTestPaymentHistoryAdapter(getContext(), paymentHistoryModelArrayList1);
        recyclerViewPaymentistory.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewPaymentistory.setAdapter(paymentHistoryAdapter);

        Log.d("hi I am in", "PaymentHistoryVideo");

        getPaymentHistory();


    }


    /**
     * Only logs the visibility change. Loading is driven by onCreateView, not by the tab becoming
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("Payement History video", "" + isVisibleToUser);
        
    }

    void getPaymentHistory(){

        JSONObject jsonObject = new JSONObject();
        try {

            // "video" selects this fragment's purchases from the endpoint shared with the
            // live-test and combo lists.
            jsonObject.put("type", "video");

            jsonObject.put("user_id",Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postJSONArrayAPI("https://203.0.113.10:6161/Payment_History_for_app", jsonObject, PaymentHistoryModel.class, getContext(),new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object o) {
                 // Unchecked cast of the reply list. If it is null, the adapter keeps its empty
                 // list.
                 paymentHistoryModelArrayList = (ArrayList<PaymentHistoryModel>) o;
                if (paymentHistoryModelArrayList !=null){
                    paymentHistoryAdapter.updateAdapter(getContext(), paymentHistoryModelArrayList);
                }
            }
            @Override
            public void onError(String errorMsg) {
            }
        });
    }
}
