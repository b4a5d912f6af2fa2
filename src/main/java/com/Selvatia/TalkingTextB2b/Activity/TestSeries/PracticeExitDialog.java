/*
 * Pops up a sized, dialog-style activity that shows the answer counts passed in when leaving a
 * practice session, and lets the user quit or cancel. init looks up the views by id. Only when a
 * practice_quit extra is present does it copy the counts and the course, subject, chapter and time
 * values from the intent, and it then registers the button listeners. Pressing the first button
 * sends two independent asynchronous requests: a coin update carrying the stored time, and a quit
 * record carrying the course, subject and chapter ids. Only the quit response changes the screen,
 * either moving to the chapter list and clearing the task or showing a toast.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PracticeExitDialog extends AppCompatActivity {

    //    Activity Initialization
    Button btnPause;
    Button btnCancel;
    TextView txtCorrect;
    TextView txtWrong;
    TextView txtUnattempted;
    TextView txtNotVisited;
    TextView txtCorrectLbl;
    TextView txtUnattemptedLbl;
    TextView txtWrongLbl;
    CheckBox checkBoxResult;
    private View optionView;

    // Intger Initailized
    int totalQues;
    int correctQues;
    int wrongQues;

    //    Stirng Initailized
    String strTestId, callingActivity, strAccessId, strPracticeQuit, strChapterId;
    boolean strIsCorrect;
    String strAttemptedAns;
    String strCourseId, strCourseType, strSubjectId;

    /**
     * Elapsed time text from the intent extra; it stays null when that extra is absent and is then
     * sent unchanged in the coin request.
     */
    String time;

    //    |Instnace Intialized|
    GenralModel genralModel;
    int count = 0;
    Context context;
    Thread t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_practice_exit_dialog);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The window takes 90% of the screen width and 34% of its height, truncated to whole
        // pixels; on a 1080x1920 display that is 972 by 652.
        this.getWindow().setLayout((int) (width * 0.9), (int) (height * 0.34));
        // Assigned before init so that the quit request and its callbacks have a context to use.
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
        txtWrongLbl = findViewById(R.id.txt_wrong_lbl);
        checkBoxResult = findViewById(R.id.chb_result_popup);
        txtNotVisited = findViewById(R.id.txt_not_visited);
        genralModel = new GenralModel();

        // Every extra below is read only inside this check; without practice_quit the count views
        // keep their layout text, the ids and time stay null and the button keeps its layout
        // label.
        if (getIntent().getStringExtra("practice_quit") != null) {
            strPracticeQuit = getIntent().getStringExtra("practice_quit");
            if (getIntent().getStringExtra("CorrectAnsCount") != null) {
                txtCorrect.setText(getIntent().getStringExtra("CorrectAnsCount"));
            }
            if (getIntent().getStringExtra("wrongAnsCount") != null) {
                txtWrong.setText(getIntent().getStringExtra("wrongAnsCount"));
            }
            if (getIntent().getStringExtra("course_id") != null) {
                strCourseId = getIntent().getStringExtra("course_id");
            }
            if (getIntent().getStringExtra("course_type") != null) {
                strCourseType = getIntent().getStringExtra("course_type");
            }
            if (getIntent().getStringExtra("subject_id") != null) {
                strSubjectId = getIntent().getStringExtra("subject_id");
            }
            if (getIntent().getStringExtra("chapter_id") != null) {
                strChapterId = getIntent().getStringExtra("chapter_id");
            }
            if(getIntent().getStringExtra("time") != null){
                time = getIntent().getStringExtra("time");
            }
            if (getIntent().getStringExtra("unAttempted") != null) {
                txtUnattempted.setText(getIntent().getStringExtra("unAttempted"));
            }
            if (getIntent().getStringExtra("not_visited") != null) {
                txtNotVisited.setText(getIntent().getStringExtra("not_visited"));
            }
            // Only the label changes; the click listener sends the same requests either way.
            btnPause.setText("Quit");
        }
        onClickListeners();
    }

    /**
     * Builds a PRACTICE-type coin update from the given time and the stored user id and sends it
     * with Retrofit's enqueue, so the call returns at once and the callback runs later; neither
     * the status read from the body nor a failure changes the screen.
     */
    private void updateCoins(String time){
        UpdateCoinRequest updateCoinRequest = new UpdateCoinRequest();
        updateCoinRequest.setTime(time);
        updateCoinRequest.setType("PRACTICE");
        updateCoinRequest.setUser_id(Preferences.getUserId());
        Call<UpdateCoinResponse> call = ApiClient.getApiClient().updateCoins(updateCoinRequest);
        call.enqueue(new Callback<UpdateCoinResponse>() {
            @Override
            public void onResponse(Call<UpdateCoinResponse> call, Response<UpdateCoinResponse> response) {
                if (response.body() != null) {
                    boolean status = response.body().isStatus();
                }
            }

            @Override
            public void onFailure(Call<UpdateCoinResponse> call, Throwable t) {}
        });
    }

    void onClickListeners() {
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coin update and the quit request run at the same time and nothing orders
                // their responses; only the quit response drives navigation.
                updateCoins(time);
                sendQuitAnalysisToServer();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel behaves like the back key and closes this dialog without sending any
                // request.
                onBackPressed();
            }
        });
    }

    /**
     * Posts the stored student id together with the course type, subject, course and chapter ids
     * that init copied from the intent.
     */
    void sendQuitAnalysisToServer() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("student_id" + Preferences.getUserId());
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("course_type", strCourseType);
            jsonObject.put("subject_id", strSubjectId);
            jsonObject.put("course_id", strCourseId);
            jsonObject.put("chapter_id", strChapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/Practise_Quit", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                System.out.println("I m in uOtpuuVerification");
                genralModel = (GenralModel) response;
                // Under state 002 the chapter list is opened with the course type, course id and
                // subject id, the shared question start index is reset to 0, and finishAffinity
                // closes this activity together with the ones below it in the task.
                if (genralModel.getState().equalsIgnoreCase("002")) {
                    Intent intent = new Intent(context, PracticeTestChapterListActivity.class);
                    intent.putExtra("course_type", strCourseType);
                    intent.putExtra("course_id", strCourseId);
                    intent.putExtra("subject_id", strSubjectId);
                    startActivity(intent);
                    AppConstants.quesStartIndex=0;
                    finishAffinity();

                }
                // State 001 only shows a toast and leaves the dialog open; any other state does
                // nothing.
                if (genralModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context, "Unable To Quit Test", Toast.LENGTH_LONG).show();
                }
            }

            // Request errors are ignored, so the dialog stays open and the button can be pressed
            // again.
            @Override
            public void onError(String error) {

            }
        });
    }


}
