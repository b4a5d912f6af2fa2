/*
 * Shows the mock test combos for one subject as a vertical list fetched from the server. onCreate
 * inflates the layout, binds the views, sets the toolbar title and then calls init, which has to
 * run after binding because it configures the bound RecyclerView. init connects an initially empty
 * list to the adapter, reads the subject id from the launching intent and posts the class and
 * subject ids. The callback either reveals the coming-soon text or hands the returned list to the
 * adapter.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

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
import com.Selvatia.TalkingTextB2b.adapter.MockTestComboAdapter;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.MockTestListModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MockTestList extends CustomToolbar {

    // Component Initialization
    @BindView(R.id.mock_test_combo_recycler)
    RecyclerView mockTestComboRecyclerView;
    @BindView(R.id.comingsoon)
    TextView comingsoon;
    /**
     * Set to this activity in init and passed to the adapter and the request callback.
     */
    Context context;

    // Instance Declaration
    ArrayList<MockTestListModel> mockTestListModelArrayList;
    MockTestComboAdapter mockTestComboAdapter;
    GenralModel genralModel;
    String strSubjectId;
    String strCourseId, strCourseType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mock_test_list);
        ButterKnife.bind(this);
        setUpToolBar("Mock Test");
        init();
    }

    void init(){
        context = this;
        mockTestListModelArrayList = new ArrayList<>();
        // The adapter starts with the empty list so the RecyclerView can be laid out before the
        // server replies; results arrive later through updateAdapter.
        mockTestComboAdapter = new MockTestComboAdapter(mockTestListModelArrayList, context);
        mockTestComboRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mockTestComboRecyclerView.setAdapter(mockTestComboAdapter);
        genralModel = new GenralModel();

        // Without this extra, strSubjectId stays null when the request is built.
        if(getIntent().getStringExtra("subject_id") != null){
            strSubjectId = getIntent().getStringExtra("subject_id");
        }
        getMockTest();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause closes this screen whenever the user moves away from it, so returning
        // to it needs a fresh launch with the extra.
        finish();
    }

    // Server Call
    void getMockTest() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("class_id", Preferences.getClassId());
            jsonObject.put("subject_id", strSubjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String apiName = "https://203.0.113.10:6161/mocktest_combo_test";
        Log.d("api name=", apiName);
        new APIRestManager().postJSONArrayAPI(apiName, jsonObject, MockTestListModel.class, this, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                // The response replaces the field with the list built by postJSONArrayAPI, so the
                // adapter is pointed at it through updateAdapter rather than by filling the
                // original empty list.
                mockTestListModelArrayList = (ArrayList<MockTestListModel>) response;
                // An empty result leaves the list blank and shows the coming-soon text instead.
                if (mockTestListModelArrayList.size() == 0) {
                    comingsoon.setVisibility(View.VISIBLE);
                } else {
                    mockTestComboAdapter.updateAdapter(mockTestListModelArrayList, context);
                }
            }

            // Errors are ignored, which leaves the empty list on screen without the coming-soon
            // text.
            @Override
            public void onError(String error) {

            }
        });
    }
}
