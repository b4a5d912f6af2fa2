/*
 * Lists the student's attempted live tests. init attaches an adapter over an empty list, then
 * getMyExamPerformance posts the student id with type live_test and swaps the returned list into
 * the adapter. The request is asynchronous, so the list stays empty until a response arrives, and
 * an error leaves it unchanged.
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

public class LiveTestExamPerformance extends Fragment
{
    RecyclerView mockExamPerformanceRecycler;
    MockTestExamPerformanceAdapter purchasedMockTestAdapter;
    ArrayList<MockTestExamPerformanceModel> mockTestExamPerformanceModelArrayList;
    ArrayList<PurchaseMotestModel> purchaseMotestModelArrayList;

    private View optionView;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls, but init runs each time, so a fresh
        // adapter is attached and the data is fetched again.
        if (optionView == null) {
            optionView = layoutInflater.inflate(R.layout.fragment_live_test_exam_performance, viewGroup, false);
        }
        init(optionView);
        return optionView;
    }

    void init(View view)
    {
        mockTestExamPerformanceModelArrayList=new ArrayList<>();
        purchaseMotestModelArrayList=new ArrayList<>();
        purchasedMockTestAdapter=new MockTestExamPerformanceAdapter(mockTestExamPerformanceModelArrayList,getContext(),"live");
        mockExamPerformanceRecycler=view.findViewById(R.id.recycler_view_moc_performance);
        mockExamPerformanceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mockExamPerformanceRecycler.setAdapter(purchasedMockTestAdapter);
        getMyExamPerformance();
    }

    void getMyExamPerformance()
    {

        JSONObject jsonObject=new JSONObject();
        try
        {
            jsonObject.put("type","live_test");
            jsonObject.put("student_id",Preferences.getUserId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // postJSONArrayAPI is given MockTestExamPerformanceModel.class and hands onSuccess a plain
        // Object, which the callback casts to a list of that model.
        new APIRestManager().postJSONArrayAPI("https://203.0.113.10:6161/my_attempted_tests", jsonObject,
                MockTestExamPerformanceModel.class, getContext(), new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object object)
                    {
                        mockTestExamPerformanceModelArrayList=(ArrayList<MockTestExamPerformanceModel>)object;
                        // A null result keeps the adapter's current rows; each update passes the
                        // "live" mode to the adapter again.
                        if(mockTestExamPerformanceModelArrayList!=null)
                        {
                            purchasedMockTestAdapter.updateAdapter(mockTestExamPerformanceModelArrayList,getContext(),"live");
                        }
                    }

                    // Failures are ignored, leaving the rows already shown.
                    @Override
                    public void onError(String errorMessage)
                    {

                    }
                });

    }
}
