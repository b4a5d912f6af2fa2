/*
 * Pop-up activity that sums up a test in progress and is sized to 90% of the screen width and 39%
 * of its height. The intent extra "practice" selects practice mode, which fills the correct,
 * wrong, unattempted and not-visited counts and the subject id. The extra "mock" selects mock
 * mode, which hides the not-visited row and the checkbox and relabels the three counters as
 * attempted, skipped and unattempted. Pause leaves practice mode for
 * PracticeTestChapterListActivity, or goes back in mock mode; Cancel always goes back.
 * sendQuitAnalysisToServer posts a quit record and opens DrawerActivity when the reply state is
 * "002".
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PracticeTestChapterListActivity;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class PopUp extends AppCompatActivity {
    TextView txtCorrect, txtWrong, txtUnattempted, txtCorrectLbl, txtUnattemptedLbl, txtWrongLbl,txtNotVisited;
    Button btnPause, btnCancel;
    CheckBox checkBoxResult;
    int totalQues, correctQues, wrongQues ;
    String strAttemptedAns, strAccessId, strPracticeQuit,strSubjectId;
    boolean strIsCorrect;
    Context context;
    GenralModel genralModel;
    String strTestId, strActivityName, callingActivity;
    private View optionView;
    LinearLayout linearLayNotVisited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pop_up);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        getWindow().setWindowAnimations(R.anim.slide_down);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // For example, a 1080x1920 display gives a window of 972 by 748 pixels, since 1920 * .39 =
        // 748.8 and the cast truncates.
        getWindow().setLayout((int) (width * .90), (int) (height * .39));

        // context is set before init so the click listeners registered there can use it to start
        // activities.
        context = this;
        init();
    }

    void init() {
        txtCorrect = findViewById(R.id.txt_correct);
        txtWrong = findViewById(R.id.txt_wrong);
        txtUnattempted = findViewById(R.id.txt_unattempted);
        btnPause = findViewById(R.id.btn_pause);
        btnCancel = findViewById(R.id.btn_cancel);
        txtCorrectLbl = findViewById(R.id.txt_correct_lbl);
        txtUnattemptedLbl = findViewById(R.id.txt_unattempted_lbl);
        linearLayNotVisited =  findViewById(R.id.linear_lay);
        txtWrongLbl = findViewById(R.id.txt_wrong_lbl);
        checkBoxResult = findViewById(R.id.chb_result_popup);
        txtNotVisited = findViewById(R.id.txt_not_visited);
        genralModel = new GenralModel();
        Intent intent=getIntent();

        // Both mode blocks are independent. If both "practice" and "mock" are present, the mock
        // block runs second and overwrites the counter texts.
        if (getIntent()!=null && getIntent().getStringExtra("practice")!=null){
            if (getIntent().getStringExtra("CorrectAnsCount")!=null){
                txtCorrect.setText(getIntent().getStringExtra("CorrectAnsCount"));
            }
            if (getIntent().getStringExtra("wrongAnsCount")!=null){
                txtWrong.setText(getIntent().getStringExtra("wrongAnsCount"));
            }
            if (getIntent().getStringExtra("totalQues")!=null){
                // parseInt throws NumberFormatException if the extra is not an integer string, for
                // example "12 " with a trailing space.
                totalQues=Integer.parseInt(getIntent().getStringExtra("totalQues"));
            }
            if (getIntent().getStringExtra("unAttempted")!=null){
                txtUnattempted.setText(getIntent().getStringExtra("unAttempted"));
            }
            if (getIntent().getStringExtra("not_visited")!=null){
                txtNotVisited.setText(getIntent().getStringExtra("not_visited"));
            }
            System.out.println("total question count in popUp"+totalQues);
            if (getIntent().getStringExtra("subject_id")!=null){
                strSubjectId=getIntent().getStringExtra("subject_id");
            }

        }
        String mock =intent.getStringExtra("mock") ;
        if (getIntent().getStringExtra("mock")!=null){
            // INVISIBLE rather than GONE keeps the row's space, so the pop-up layout does not
            // shift.
            linearLayNotVisited.setVisibility(View.INVISIBLE);
            if (getIntent().getStringExtra("questionId") != null) {
                txtCorrect.setText(getIntent().getStringExtra("questionId"));

            }
            if (getIntent().getStringExtra("skipQues") != null) {
                txtWrong.setText(getIntent().getStringExtra("skipQues"));

            }
            if (getIntent().getStringExtra("unAttemptedQues") != null) {
                txtUnattempted.setText(getIntent().getStringExtra("unAttemptedQues"));
            }
            if (getIntent().getStringExtra("str_test_id") != null) {
                strTestId = getIntent().getStringExtra("str_test_id");
            }
            System.out.println("unAttemptedQues" + getIntent().getStringExtra("unAttemptedQues"));
            if (getIntent().getStringExtra("activity_type")!=null){
                strActivityName= getIntent().getStringExtra("activity_type");
                // In mock mode the subject id is read only when activity_type equals "previous",
                // ignoring case; otherwise it stays null.
                if (getIntent().getStringExtra("activity_type").equalsIgnoreCase("previous")){
                    if (getIntent().getStringExtra("subject_id")!=null){
                        strSubjectId=getIntent().getStringExtra("subject_id");
                    }
                }
            }           txtCorrectLbl.setText("Attempted Ques");
            // These labels replace the practice labels because, in mock mode, the counter texts
            // hold the questionId, skipQues and unAttemptedQues extras.
            txtWrongLbl.setText("Skip Ques");
            txtUnattemptedLbl.setText("Unattempted Ques");
            checkBoxResult.setVisibility(View.INVISIBLE);


        }
        onClickListeners();
    }

    void onClickListeners() {
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In practice mode the pop-up finishes and starts the chapter list with the
                // subject id. That id is null if the extra was absent.
                if (getIntent().getStringExtra("practice")!=null){
                    finish();
                    Intent intent = new Intent(context, PracticeTestChapterListActivity.class);
                    intent.putExtra("subject_id",strSubjectId);
                    context.startActivity(intent);
                }

                // This check is separate from the one above, so an intent carrying both extras
                // also calls onBackPressed after starting the chapter list.
                if (getIntent().getStringExtra("mock")!=null){
                    onBackPressed();
                }


            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    /**
     * Sends student id, attempted answer, correctness and access id. A null string field drops its
     * key under org.json put, and strIsCorrect is sent as false unless it was set.
     */
    void sendQuitAnalysisToServer() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("student_id" + Preferences.getUserId());
            System.out.println("test_id" + strTestId);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("attempted_answer", strAttemptedAns);
            jsonObject.put("is_correct", strIsCorrect);
            jsonObject.put("access_id", strAccessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/Practise_Quit", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                System.out.println("I m in uOtpuuVerification");
                genralModel = (GenralModel) object;
                // A null state from the server throws here. "001" leads to no action, and onError
                // ignores failures silently.
                if (genralModel.getState().equalsIgnoreCase("002")) {
                    Intent intent = new Intent(context, DrawerActivity.class);
                    startActivity(intent);
                }
                if (genralModel.getState().equalsIgnoreCase("001")) {
                }

            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
