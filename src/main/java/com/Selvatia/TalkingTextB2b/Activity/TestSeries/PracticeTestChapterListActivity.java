/*
 * Lists the practice chapters of one subject, fetched from the server for the stored class and
 * student. init sets up the list with an empty adapter, reads the subject id and question type
 * from the intent, shows the stored subject name and then posts the request. The callback passes
 * the returned chapters and subject id to the adapter, or shows a toast when the result is null.
 * The exit dialog opens this screen after a quit with state 002, passing the subject id it holds.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CustomToolbar;
import com.Selvatia.TalkingTextB2b.adapter.PracticeTestChapterListAdapter;
import com.Selvatia.TalkingTextB2b.modal.PracticeTestChapterModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeTestChapterListActivity extends CustomToolbar {

    @BindView(R.id.recycler_view_chapter_list)
    RecyclerView recyclerViewPracticeTestChapter;
    @BindView(R.id.txt_subject_name)
    TextView txtSubjectName;

    Context context;
    ArrayList<PracticeTestChapterModel> chapterModelArrayList;
    PracticeTestChapterListAdapter practiceTestChapterListAdapter;
    /**
     * Read from the subject_id extra in init; null when that extra is missing.
     */
    String strSubjectId;
    String questionType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_practice_test_chapter_list);
        ButterKnife.bind(this);
        setUpToolBar("My WishList");
        init();
    }

    void init(){
        context = this;
        chapterModelArrayList = new ArrayList<>();
        // The adapter is built before strSubjectId is read from the intent, and the request
        // callback passes the subject id again through updateAdapter.
        practiceTestChapterListAdapter = new PracticeTestChapterListAdapter(context, chapterModelArrayList,strSubjectId);
        recyclerViewPracticeTestChapter.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewPracticeTestChapter.setAdapter(practiceTestChapterListAdapter);
        if(getIntent().getStringExtra("subject_id") != null){
            strSubjectId = getIntent().getStringExtra("subject_id");
        }
        // The heading uses the subject name kept in Preferences, not an intent extra, and keeps
        // its layout text when none is stored.
        if(Preferences.getSubjectName() != null){
            txtSubjectName.setText(Preferences.getSubjectName());
        }
        if (getIntent().getStringExtra("question_type") != null) {
            questionType = getIntent().getStringExtra("question_type");
        }
        getChapterList();
    }

    void getChapterList(){
        JSONObject jsonObject = new JSONObject();
        try {
            // The request combines the class and student ids stored in Preferences with the
            // subject id from the intent.
            jsonObject.put("class_id", Preferences.getClassId());
            jsonObject.put("subject_id", strSubjectId);
            jsonObject.put("student_id", Preferences.getUserId());
        }catch (JSONException e){
            e.printStackTrace();
        }
        new APIRestManager().postJSONArrayAPI("https://203.0.113.10:6161/practice_chapters", jsonObject, PracticeTestChapterModel.class, this, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                chapterModelArrayList = (ArrayList<PracticeTestChapterModel>) response;
                // A null response shows the coming-soon toast; an empty list still goes to the
                // adapter, so the screen stays blank without the toast.
                if(chapterModelArrayList !=null) {
                    practiceTestChapterListAdapter.updateAdapter(context, chapterModelArrayList, strSubjectId);
                }else {
                    Toast.makeText(context,"Comming Soon",Toast.LENGTH_LONG).show();
                }
            }

            // Errors are ignored and the list stays empty.
            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * Only delegates to the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
