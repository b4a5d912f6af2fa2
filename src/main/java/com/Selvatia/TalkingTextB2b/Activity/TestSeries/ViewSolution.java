/*
 * Lists the solutions for one test. onCreate makes the window full screen, sets the layout, binds
 * views and sets the toolbar title, and then init reads test_id from the intent. init attaches an
 * adapter over an empty list and starts the request. The request posts the test id with the stored
 * user id as student_id, and a non-null list of ViewSolutionModel replaces the adapter's contents
 * through updateAdapter.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CustomToolbar;
import com.Selvatia.TalkingTextB2b.adapter.ViewSolutionAdapter;
import com.Selvatia.TalkingTextB2b.modal.ViewSolutionModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewSolution extends CustomToolbar {

    @BindView(R.id.recycler_view_solution)
    RecyclerView recyclerViewSolution;

    ArrayList<ViewSolutionModel> viewSolutionArrayList;
    ViewSolutionAdapter viewSolutionAdapter;
    String strTestId;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_solution);
        ButterKnife.bind(this);
        setUpToolBar("Solutions");
        init();
    }

    void init(){
        context=this;

        if (getIntent()!=null)
        {
            // A missing extra leaves strTestId null, and put then leaves test_id out of the body.
            strTestId=getIntent().getStringExtra("test_id");
        }

        viewSolutionArrayList= new ArrayList<>();
        // Starting on an empty list means the recycler shows nothing until the reply arrives.
        viewSolutionAdapter=new ViewSolutionAdapter(viewSolutionArrayList,context);
        recyclerViewSolution.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSolution.setAdapter(viewSolutionAdapter);

        getSolutionList();
    }
    void getSolutionList()
    {
        JSONObject object=new JSONObject();

        try {
            object.put("test_id",strTestId ) ;
            object.put("student_id",Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRestManager restManager=new APIRestManager();
        restManager.postJSONArrayAPI("https://203.0.113.10:6161/previous_year_and_mocktest_result", object, ViewSolutionModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                viewSolutionArrayList= (ArrayList<ViewSolutionModel>) object;
                // A null result keeps the adapter on its previous list, while an empty list is
                // passed on as is. Failures change nothing on screen.
                if (viewSolutionArrayList!=null)
                {
                    viewSolutionAdapter.updateAdapter(viewSolutionArrayList,context);
                }
            }

            @Override
            public void onError(String error) {

            }
        });

    }

}
