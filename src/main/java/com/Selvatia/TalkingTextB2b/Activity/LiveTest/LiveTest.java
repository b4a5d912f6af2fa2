/*
 * Loads the student's live tests into one list that mixes header rows with test rows, in this
 * order: a "Todays Test" header, today's tests, an "UpComing Test" header, then the upcoming
 * tests. init attaches the adapter to an empty objectArrayList before making the request. The
 * success callback appends to that same list and passes it again to updateAdapter. Each section's
 * typed list keeps the empty list created in init when the response lacks that section.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.LiveTestAdapter;
import com.Selvatia.TalkingTextB2b.modal.HeaderModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestModel;
import com.Selvatia.TalkingTextB2b.modal.TodaysTestModel;
import com.Selvatia.TalkingTextB2b.modal.UpcomingTestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTest extends AppCompatActivity {

    Context context;
    @BindView(R.id.recycler_view_live_test)
    RecyclerView recyclerViewLiveTest;
    LiveTestAdapter liveTestAdapter;

    LiveTestModel liveTestModel;
    ArrayList<TodaysTestModel> todaysTestModelArrayList;
    HeaderModel headerModel;
    ArrayList<UpcomingTestModel> upcomingTestModelArrayList;
    /**
     * Holds HeaderModel, TodaysTestModel and UpcomingTestModel items in display order. The same
     * instance is given to the adapter at construction and again in updateAdapter.
     */
    ArrayList<Object>objectArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_test);
        ButterKnife.bind(this);
        init();
    }

    void init()
    {
        context=this;
        headerModel = new HeaderModel();
        liveTestModel = new LiveTestModel();
        todaysTestModelArrayList = new ArrayList<>();
        upcomingTestModelArrayList = new ArrayList<>();
        objectArrayList = new ArrayList<>();
        liveTestAdapter = new LiveTestAdapter(context,objectArrayList);
        recyclerViewLiveTest.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewLiveTest.setAdapter(liveTestAdapter);
        getLiveTestDetail();
    }

    void getLiveTestDetail(){
        System.out.println("i m inside api login" );
        JSONObject jsonObject = new JSONObject();
        try {
            // If getUserId returns null, JSONObject.put drops the key, and the request goes out
            // without student_id.
            jsonObject.put("student_id", Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is parsed into a LiveTestModel before onSuccess is called.
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/fetchLiveTestForDevice", LiveTestModel.class, jsonObject, new APIRestManager.APIManagerInterface() {

            @Override
            public void onSuccess(Object response) {

                liveTestModel = ((LiveTestModel) response);

                if (liveTestModel != null){

                    // A null section leaves the empty list from init in place, so its loop adds
                    // nothing but its header still appears. For example, 2 today's tests and no
                    // upcoming ones give 4 rows: header, test, test, header.
                    if (liveTestModel.getTodaysTest() != null){

              todaysTestModelArrayList = liveTestModel.getTodaysTest();

                    }
                    if (liveTestModel.getUpcommingTest() != null){
                        upcomingTestModelArrayList = liveTestModel.getUpcommingTest();
                    }
                    // A new HeaderModel is made for each header because the list stores
                    // references. Reusing one object would give both header rows the last text
                    // set.
                    headerModel = new HeaderModel();
                    headerModel.setStrHeader("Todays Test");
                    objectArrayList.add(headerModel);

                    for (int i=0;i<todaysTestModelArrayList.size();i++)
                    {
                        objectArrayList.add(todaysTestModelArrayList.get(i));

                    }
                    headerModel = new HeaderModel();
                    headerModel.setStrHeader("UpComing Test");
                    objectArrayList.add(headerModel);

                    // Upcoming tests follow the second header, so the adapter sees the sections in
                    // the order they are appended.
                    for (int i=0;i<upcomingTestModelArrayList.size();i++){
                        objectArrayList.add(upcomingTestModelArrayList.get(i));
                    }


                    // Rows are appended without clearing, so each successful response adds a full
                    // set. init issues one request per activity creation.
                    liveTestAdapter.updateAdapter(context,objectArrayList);

            }
        }
            // Errors are ignored, and the list stays empty.
            @Override
            public void onError(String error) {

            }
        });



        }
}
