/*
 * Shows the signed-in student's attempted previous-year tests in a vertical list. onCreateView
 * inflates the layout once and calls init, which creates an empty list and an adapter over it,
 * attaches both to the RecyclerView and then starts the request in getMyExamPerformance. That
 * request posts the type and student id. On success it hands the returned list to the adapter, and
 * on error it shows the message as a long toast. The adapter is the only link between the request
 * callback and the screen, so init must build it before the request is sent.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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

public class PreviousYearExamPerformace extends Fragment{

    /**
     * Kept across onCreateView calls so the layout is inflated only the first time, while init
     * still runs on every call and rebuilds the lists and adapter.
     */
    private View optionView;

    MockTestExamPerformanceAdapter purchasedMockTestAdapter;
    RecyclerView mockExamPerformanceRecycler;

    ArrayList<MockTestExamPerformanceModel> mockTestExamPerformanceModelArrayList;
    ArrayList<PurchaseMotestModel> purchaseMotestModelArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (optionView == null) {

            optionView = inflater.inflate(R.layout.fragment_mock_previous_year_exam_per, container, false);
        }

        init(optionView); // Custom method to initialise the view.

        return optionView;
    }

    void init(View view){

        mockTestExamPerformanceModelArrayList = new ArrayList<>();
        purchaseMotestModelArrayList = new ArrayList<>();
        // The adapter starts with the empty list, and the tag "previous_year" is the same one sent
        // in the request and passed again on update.
        purchasedMockTestAdapter = new MockTestExamPerformanceAdapter(mockTestExamPerformanceModelArrayList, getContext(), "previous_year");


        mockExamPerformanceRecycler = view.findViewById(R.id.recycler_view_moc_performance);
        mockExamPerformanceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mockExamPerformanceRecycler.setAdapter(purchasedMockTestAdapter);

        getMyExamPerformance();
    }

   void getMyExamPerformance(){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "previous_year");
            jsonObject.put("student_id", Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postJSONArrayAPI("https://203.0.113.10:6161/my_attempted_tests", jsonObject, MockTestExamPerformanceModel.class, getContext(), new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {

                // The result is cast unchecked to the model list, and the field now points at the
                // new list, which the adapter receives through updateAdapter.
                mockTestExamPerformanceModelArrayList = (ArrayList<MockTestExamPerformanceModel>) result;

                // A null result leaves the adapter showing whatever it held before, which on first
                // load is the empty list.
                if(mockTestExamPerformanceModelArrayList != null){
                    purchasedMockTestAdapter.updateAdapter(mockTestExamPerformanceModelArrayList, getContext(), "previous_year");
                }

            }

            @Override
            public void onError(String error) {
                Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }
}
