/*
 * Lists live tests in a RecyclerView as one mixed list: a header, today's tests, then a second
 * header and the upcoming tests. init binds the adapter to an empty list and requests the tests
 * for the stored user. The success callback appends headers and entries in that order and hands
 * the list to the adapter. The image button opens the activity's drawer, or closes it if it is
 * open.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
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

public class LiveTestFragment extends Fragment
{


    public static LiveTestFragment newInstance()
    {
        return new LiveTestFragment();
    }

    //////// ButterKnife View Binding
    @BindView(R.id.recycler_view_live_test)
    RecyclerView recyclerViewLiveTest;
    @BindView(R.id.imagebuttom)
    ImageButton drawer;

    Context context;

    private View optionView;

    LiveTestAdapter liveTestAdapter;

    /////// model
    LiveTestModel liveTestModel;
    HeaderModel headerModel;

    ArrayList<TodaysTestModel> todaysTestModelArrayList;
    ArrayList<UpcomingTestModel> upcomingTestModelArrayList;

    ArrayList<Object> objectArrayList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated view is kept in optionView and reused when the view is created again. It is
        // still rebound and init runs each time, so the lists and adapter are rebuilt and the
        // tests are fetched again.
        if (optionView == null)
            optionView = inflater.inflate(R.layout.fragment_live_test, container, false);
        ButterKnife.bind(this, optionView);
        init();
        return optionView;
    }

    void init()
    {
        context = getContext();

        headerModel = new HeaderModel();
        liveTestModel = new LiveTestModel();
        todaysTestModelArrayList = new ArrayList<>();
        upcomingTestModelArrayList = new ArrayList<>();
        // Rows in display order, mixing HeaderModel entries with test models as they are appended.
        objectArrayList = new ArrayList<>();

        liveTestAdapter = new LiveTestAdapter(context, objectArrayList);
        recyclerViewLiveTest.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        recyclerViewLiveTest.setAdapter(liveTestAdapter);
        recyclerViewLiveTest.setHasFixedSize(true);

        // The drawer is looked up in the hosting activity's layout, not in this fragment's view.
        final DrawerLayout mDrawerLayout = getActivity().findViewById(R.id.drawer_layout);

        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the drawer on the start side.
                if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.openDrawer(Gravity.START);
                } else {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }

            }
        });
        getLiveTestDetail();
    }

    /** The tab is left: its rows are recycled, which stops their countdowns. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerViewLiveTest.setAdapter(null);
    }

    void getLiveTestDetail()
    {

        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();

        try {


            jsonObject.put("student_id", Preferences.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRestManager apiRestManager = new APIRestManager();

        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/fetchLiveTestForDevice", LiveTestModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object body) {

                // The row list starts empty from init, so one successful reply fills it once.
                // Example: two of today's tests and no upcoming ones give four rows: "Todays
                // Test", both tests, then the upcoming coming-soon header.
                liveTestModel = (LiveTestModel) body;

                if (liveTestModel != null)
                {
                    if (liveTestModel.getTodaysTest().size() != 0)
                    {
                        todaysTestModelArrayList = liveTestModel.getTodaysTest();

                        // This first header is the object created in init.
                        headerModel.setStrHeader("Todays Test");
                        objectArrayList.add(headerModel);

                        for (int i = 0; i < todaysTestModelArrayList.size(); i++) {
                            objectArrayList.add(todaysTestModelArrayList.get(i));
                        }

                    } else {

                        headerModel.setStrHeader("Todays Test \n Coming Soon...");
                        objectArrayList.add(headerModel);
                    }


                    if (liveTestModel.getUpcommingTest().size() != 0)
                    {
                        upcomingTestModelArrayList = liveTestModel.getUpcommingTest();

                        // A fresh HeaderModel is needed because the list holds references, and
                        // setting text on the first one would also change the row already added.
                        headerModel = new HeaderModel();
                        headerModel = new HeaderModel();
                        headerModel.setStrHeader("UpComing Test");
                        objectArrayList.add(headerModel);

                        for (int i = 0; i < upcomingTestModelArrayList.size(); i++) {
                            objectArrayList.add(upcomingTestModelArrayList.get(i));
                        }

                    } else {

                        headerModel = new HeaderModel();

                        headerModel.setStrHeader("UpComing Test \n Coming Soon...");
                        objectArrayList.add(headerModel);

                        // No upcoming tests arrived, so this loop walks the list created in init,
                        // which is empty, and only the header is added.
                        for (int i = 0; i < upcomingTestModelArrayList.size(); i++) {
                            objectArrayList.add(upcomingTestModelArrayList.get(i));
                        }

                    }

                    // The adapter gets the list only after all rows are appended.
                    liveTestAdapter.updateAdapter(context, objectArrayList);

                }


            }


            @Override
            public void onError(String body)
            {

            }
        });

    }


}
