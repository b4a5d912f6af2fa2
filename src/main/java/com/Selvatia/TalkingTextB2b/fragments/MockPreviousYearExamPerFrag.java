/*
 * Shows the current student's attempted mock tests in a vertical list. onCreateView inflates the
 * layout once and keeps it, then calls init on every call. init builds an empty list, wraps it in
 * a MockTestExamPerformanceAdapter in "mock" mode, attaches it to the RecyclerView and starts the
 * request. When the server answers, the returned list replaces the field and is pushed into the
 * adapter, so the list first appears empty and fills in later.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.MockTestExamPerformanceAdapter;
import com.Selvatia.TalkingTextB2b.modal.MockTestExamPerformanceModel;
import com.Selvatia.TalkingTextB2b.modal.PurchaseMotestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MockPreviousYearExamPerFrag extends Fragment {
    private View optionView;
    ArrayList<MockTestExamPerformanceModel> mockTestExamPerformanceModelArrayList;
    MockTestExamPerformanceAdapter purchasedMockTestAdapter;
    ArrayList<PurchaseMotestModel> purchaseMotestModelArrayList;
    RecyclerView mockExamPerformanceRecycler;
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached in optionView, so a recreated view hierarchy reuses the same
        // View. init still runs each time, building a new adapter and sending a new request.
        if (optionView == null) {
            optionView = inflater.inflate(R.layout.fragment_mock_previous_year_exam_per, container, false);

        }
        init(optionView);

        return optionView;
    }
    void init(View view){
            mockTestExamPerformanceModelArrayList = new ArrayList<>();
            purchaseMotestModelArrayList = new ArrayList<>();
            purchasedMockTestAdapter = new MockTestExamPerformanceAdapter(mockTestExamPerformanceModelArrayList, getContext(),"mock");
            mockExamPerformanceRecycler = view.findViewById(R.id.recycler_view_moc_performance);
            mockExamPerformanceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mockExamPerformanceRecycler.setAdapter(purchasedMockTestAdapter);
            getMyExamPerformance();
    }
    void getMyExamPerformance(){
        JSONObject itemToPass = new JSONObject();
        try {
            itemToPass.put("type", "mock_test");
            // The request body is {"type": "mock_test", "student_id": <stored user id>}. A
            // JSONException here is only printed, and the request is still sent with whatever keys
            // were already put.
            itemToPass.put("student_id", Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // MockTestExamPerformanceModel.class is passed as the element type, so onSuccess receives
        // the parsed list typed as Object and casts it back.
        new APIRestManager().postJSONArrayAPI("https://203.0.113.10:6161/my_attempted_tests",  itemToPass, MockTestExamPerformanceModel.class, getContext(),new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object msg) {
                mockTestExamPerformanceModelArrayList = (ArrayList<MockTestExamPerformanceModel>) msg;
                // A null result leaves the adapter showing the empty list made in init.
                if(mockTestExamPerformanceModelArrayList != null){
                    purchasedMockTestAdapter.updateAdapter(mockTestExamPerformanceModelArrayList,getContext(),"mock");
                }
            }


            public void onError(String error){


            }
        });

    }

}
