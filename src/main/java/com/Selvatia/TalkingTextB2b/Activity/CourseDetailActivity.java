/*
 * Lists the course details of one subject. init reads the type, subject id and subject name from
 * intent extras, attaches an initially empty CourseDetailAdapter to the recycler view, then posts
 * the stored class id and the subject id. The JSON array reply is parsed into CourseDetailModel
 * objects and handed to the adapter along with the subject id and type.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.CourseDetailAdapter;
import com.Selvatia.TalkingTextB2b.modal.CourseDetailModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailActivity extends AppCompatActivity {
    private static final String TAG = "CourseDetailActivity";
    /**
     * Looked up with findViewById in init rather than bound by ButterKnife, so it is null until
     * init runs.
     */
    RecyclerView recyclerViewCourseDetail;
    ArrayList<CourseDetailModel> courseDetailModelArrayList;
    CourseDetailAdapter courseDetailAdapter;
    Context context;
    /**
     * Each value comes from the intent extra of the same purpose and stays null when that extra is
     * absent.
     */
    String strSubjectId, strType, strSubjectName, strCourseType;
    @BindView(R.id.txt_subject_name)
    TextView txtSubjectName;
    @BindView(R.id.backimg)
    ImageView backimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // The full-screen flag here is set after setContentView, and it still applies to the
        // existing window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        init();
    }

    void init() {
        context = this;
        recyclerViewCourseDetail = findViewById(R.id.recycler_view_course_detail);
        // The back image behaves like the system back button.
        backimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        courseDetailModelArrayList = new ArrayList<>();
        // The adapter starts with an empty list; the subject id and type it uses reach it through
        // updateAdapter once the reply arrives.
        courseDetailAdapter = new CourseDetailAdapter(courseDetailModelArrayList, context, strType);
        if (getIntent() != null) {
            if (getIntent().getStringExtra("type") != null) {
                strType = getIntent().getStringExtra("type");
            }
        }
        if (getIntent() != null) {
            if (getIntent().getStringExtra("subject_id") != null) {
                strSubjectId = getIntent().getStringExtra("subject_id");
            }
        }

        if (getIntent() != null) {
            // The header text is set only when a subject name was passed, so otherwise it keeps
            // the layout's text.
            if (getIntent().getStringExtra("subject_name") != null) {
                strSubjectName = getIntent().getStringExtra("subject_name");
                txtSubjectName.setText(strSubjectName);
            }
        }

        if (getIntent() != null) {
            if (getIntent().getStringExtra("type") != null) {
                strType = getIntent().getStringExtra("type");
            }
        }

        recyclerViewCourseDetail.setLayoutManager(new LinearLayoutManager(context));
        // setHasFixedSize tells the recycler view that item changes do not alter its own size, so
        // it can skip re-measuring itself.
        recyclerViewCourseDetail.setHasFixedSize(true);
        recyclerViewCourseDetail.setAdapter(courseDetailAdapter);

        // The request starts only after the adapter is attached, so a reply always lands in a list
        // that is already on screen.
        getCourseDetail();
        clickListener();
    }

    void getCourseDetail() {
        JSONObject jsonObjectCourseDetail = new JSONObject();
        try {
            jsonObjectCourseDetail.put("class_id", Preferences.getClassId());
            jsonObjectCourseDetail.put("subject_id", strSubjectId);

        } catch (JSONException e) {

            e.printStackTrace();
        }

        APIRestManager apiRestManager = new APIRestManager();
        // postJSONArrayAPI turns the reply array into a list of CourseDetailModel and passes it to
        // onSuccess as a plain Object.
        apiRestManager.postJSONArrayAPI("https://203.0.113.10:6161/course_detail", jsonObjectCourseDetail, CourseDetailModel.class, this, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                // The field is replaced by the new list, and the adapter receives it in
                // updateAdapter before being told to redraw.
                courseDetailModelArrayList = (ArrayList<CourseDetailModel>) response;
                if (courseDetailModelArrayList != null) {
                    Log.e(TAG, "expected list \t" + courseDetailModelArrayList.toString());
                    Log.e(TAG, "expected list size \t" + courseDetailModelArrayList.size());

                    courseDetailAdapter.updateAdapter(courseDetailModelArrayList, context, strSubjectId, strType);
                    courseDetailAdapter.notifyDataSetChanged();
                }
            }

            // Errors are ignored, so the list stays empty and no message is shown.
            @Override
            public void onError(String error) {

            }
        });
    }

    void clickListener() {

    }
}
