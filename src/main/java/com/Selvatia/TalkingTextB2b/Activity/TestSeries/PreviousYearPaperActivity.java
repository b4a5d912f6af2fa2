/*
 * Shows a list of past papers for one subject. onCreate makes the window full screen, inflates the
 * layout, binds views and sets the toolbar title, and then init takes over. init reads the intent
 * extras, attaches an adapter over an empty list, and picks one of two server requests by the
 * question type. Both requests post the stored class id and the subject id and get back a list of
 * PreviousYearModel. A non-empty result goes to the adapter with the question type and subject id,
 * and an empty one is signalled differently on each path.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CustomToolbar;
import com.Selvatia.TalkingTextB2b.adapter.PreviousYearPaperAdapter;
import com.Selvatia.TalkingTextB2b.modal.PreviousYearModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviousYearPaperActivity extends CustomToolbar {

    @BindView(R.id.previous_year_recycler_list)
    RecyclerView recyclerViewPreviousYear;

    ArrayList<PreviousYearModel> previousYearModelArrayList;
    PreviousYearPaperAdapter previousYearPaperAdapter;
    /**
     * These are filled in init from the intent extras of the same names. strQuestionType picks the
     * request, and both it and strSubjectId are forwarded to the adapter.
     */
    String strQuestionType,type;
    Context context;
    String strSubjectId;
    /**
     * Only the mcq path makes this view visible, when the server returns an empty list.
     */
    @BindView(R.id.comingsoon)
    TextView comingsoon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_previous_year_paper);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout, and init uses recyclerViewPreviousYear right after.
        ButterKnife.bind(this);
        setUpToolBar("Previous Year Papers");
        init();
    }
    void init(){

        context=this;

        // Each extra is copied only when it is present; otherwise the field keeps its current
        // value.
        if (getIntent().getStringExtra("question_type") != null) {

            strQuestionType = getIntent().getStringExtra("question_type");
        }

        if (getIntent().getStringExtra("subject_id") != null) {

            strSubjectId = getIntent().getStringExtra("subject_id");
        }

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        previousYearModelArrayList= new ArrayList<>();
        // The adapter starts on an empty list, so the screen shows no rows until a request
        // succeeds.
        previousYearPaperAdapter=new PreviousYearPaperAdapter(previousYearModelArrayList,context);
        recyclerViewPreviousYear.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPreviousYear.setAdapter(previousYearPaperAdapter);

      // The match ignores case, so "MCQ" and "mcq" both come here. The two checks are independent,
      // and a type that matches neither sends no request.
      if  (strQuestionType.equalsIgnoreCase("mcq"))
        {
            getPreviousYearPaper();
        }
     if (strQuestionType.equalsIgnoreCase("subjective")) {
            getSubjectiveTest();
        }

    }
    void getSubjectiveTest() {

        JSONObject object = new JSONObject();
        try {
            object.put("class_id", Preferences.getClassId());
            // If strSubjectId is null, JSONObject.put stores no key, so the body goes without
            // subject_id.
            object.put("subject_id", strSubjectId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRestManager restManager = new APIRestManager();
        restManager.postJSONArrayAPI("https://203.0.113.10:6161/subjective_data_list", object, PreviousYearModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {

                // The field now refers to the list returned by the request, not the one the
                // adapter was built with, which is why the new list is handed over through
                // updateAdapter.
                previousYearModelArrayList = (ArrayList<PreviousYearModel>) object;
                if (previousYearModelArrayList != null && !previousYearModelArrayList.isEmpty()) {
                    previousYearPaperAdapter.updateAdapter(previousYearModelArrayList,context,strQuestionType,strSubjectId);
                }
                else {
                    // On this path a null or empty result only shows a toast, and the comingsoon
                    // view is left as the layout set it.
                    Toast.makeText(context,"Comming Soon",Toast.LENGTH_LONG).show();
                }

            }
            // Errors are ignored, so the list stays as it was.
            @Override
            public void onError(String error) {
            }
        });


    }

    void getPreviousYearPaper()
    {
        JSONObject object = new JSONObject();
        try {
            Log.d("Preferencesssss",""+Preferences.getClassId());
            // Prefixing "" turns the class id into a String, so this body carries it as a JSON
            // string, whereas the subjective request puts the value as returned.
            object.put("class_id", ""+Preferences.getClassId());
            object.put("subject_id", strSubjectId);
        } catch (JSONException e) {
            e.printStackTrace();

            Log.d("Preferencesssss",""+e.getMessage());
        }
        Log.d("api name=","https://203.0.113.10:6161/previous_year_test");
        APIRestManager restManager=new APIRestManager();
        restManager.postJSONArrayAPI("https://203.0.113.10:6161/previous_year_test", object, PreviousYearModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {

                previousYearModelArrayList =(ArrayList<PreviousYearModel>)object;

                // Here an empty list reveals the comingsoon view instead of showing a toast.
                if( previousYearModelArrayList.size()==0){
                    comingsoon.setVisibility(View.VISIBLE);
                }

                else{

                previousYearPaperAdapter.updateAdapter(previousYearModelArrayList,context,strQuestionType,strSubjectId);
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
