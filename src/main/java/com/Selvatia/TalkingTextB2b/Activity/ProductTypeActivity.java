/*
 * Shows a two-level expandable list whose groups and children come from ExpandableListDataPump,
 * and hands the subject id, subject name and course type from the launching Intent to
 * CustomExpandableListAdapter. onCreate makes the window fullscreen, inflates the layout and binds
 * views with ButterKnife before calling init, because init uses expandableListView. Group
 * positions index the title list, and each title is the key into the child map, so both are read
 * together on every click. getInterMediateData posts the class id, subject id and a type to a
 * remote endpoint. For type "previous_year" with a question type in the reply, it opens
 * PreviousYearPaperActivity.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PreviousYearPaperActivity;
import com.Selvatia.TalkingTextB2b.adapter.CustomExpandableListAdapter;
import com.Selvatia.TalkingTextB2b.modal.ExpandableListDataPump;
import com.Selvatia.TalkingTextB2b.modal.PreviousYearSubOrMcqModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductTypeActivity extends AppCompatActivity {

    @BindView(R.id.top_tital)
    TextView toptital;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    /**
     * Group titles in the order the map's key set returns them; HashMap keeps no fixed order, so
     * group positions follow that iteration order.
     */
    List<String> expandableListTitle;
    /**
     * Maps each group title to its child labels; a child is found by first taking the title at the
     * group position.
     */
    HashMap<String, List<String>> expandableListDetail;
    PreviousYearSubOrMcqModel previousYearSubOrMcqModel;
    /**
     * Each stays null when the launching Intent lacks the matching extra, and is passed to the
     * adapter as it is.
     */
    String strSubjectId,strSubjectName,strCoursType;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_product_type);
        // Binding must come before init, which reads expandableListView; without it that field
        // would still be null.
        ButterKnife.bind(this);
        init();

    }

    void init() {
        context = ProductTypeActivity.this;
        previousYearSubOrMcqModel=new PreviousYearSubOrMcqModel();
        // An extra is copied only when present, so a missing one leaves its field null.
        if (getIntent().getStringExtra("subject_id") != null) {
            strSubjectId = getIntent().getStringExtra("subject_id");
        }
        if (getIntent().getStringExtra("course_type") != null) {
            strCoursType = getIntent().getStringExtra("course_type");
        }
        if (getIntent().getStringExtra("subject_name") != null) {
            strSubjectName = getIntent().getStringExtra("subject_name");
        }
        expandableListDetail = ExpandableListDataPump.getData();
        // Copying the key set into a list gives the index-based access that group positions need.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail,strSubjectId,strSubjectName,strCoursType);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                Toast.makeText(getApplicationContext(),
                        expandableListTitle.get(groupPosition) + " List Expanded.",
                        Toast.LENGTH_SHORT).show();
            }
        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                Toast.makeText(getApplicationContext(),
                        expandableListTitle.get(groupPosition) + " List Collapsed.",
                        Toast.LENGTH_SHORT).show();

            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The child label is looked up through the group's title: group 0 titled T with
                // children [a, b] and child 1 toasts "T -> b".
                Toast.makeText(
                        getApplicationContext(),
                        expandableListTitle.get(groupPosition)
                                + " -> "
                                + expandableListDetail.get(
                                expandableListTitle.get(groupPosition)).get(
                                childPosition), Toast.LENGTH_SHORT
                ).show();
                // Returning false reports the click as unhandled, so the list view continues with
                // its default child-click handling.
                return false;
            }
        });
        clickListener();
    }

    void clickListener(){

    }

    /**
     * The reply is parsed into PreviousYearSubOrMcqModel by APIRestManager; the class id comes
     * from Preferences, the other two values from the arguments.
     */
    void getInterMediateData(final String strSubjectId, final String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("class_id", Preferences.getClassId());
            jsonObject.put("subject_id",strSubjectId);
            jsonObject.put("type",type);
        } catch (JSONException e) {
            // A JSONException is only printed, so the request is still sent with whatever keys
            // were put before the failure.
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(this, "https://203.0.113.10:6161/fetching_subjective_or_mcq", PreviousYearSubOrMcqModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object dataModel) {
                System.out.println("I m in uOtpuuVerification");
                // The reply replaces the empty model created in init.
                previousYearSubOrMcqModel=(PreviousYearSubOrMcqModel) dataModel;
                // Navigation happens only when the reply carries a question type and the type
                // argument equals previous_year ignoring case; otherwise the reply is stored and
                // nothing else happens.
                if(previousYearSubOrMcqModel.getQuestion_type()!=null&&type.equalsIgnoreCase("previous_year")){
                    Intent intent=new Intent(context, PreviousYearPaperActivity.class);
                    intent.putExtra("subject_id",strSubjectId);
                    // The extra is written in lower case for mcq or subjective in any case; any
                    // other value starts the activity without a question_type extra.
                    if(previousYearSubOrMcqModel.getQuestion_type().equalsIgnoreCase("mcq")) {
                        intent.putExtra("question_type", "mcq");
                    } else if(previousYearSubOrMcqModel.getQuestion_type().equalsIgnoreCase("subjective")){
                        intent.putExtra("question_type","subjective");
                    }
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
