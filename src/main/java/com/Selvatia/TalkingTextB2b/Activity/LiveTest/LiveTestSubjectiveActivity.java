/*
 * Shows one live-test subjective question and, once its view time allows, its solution. The
 * test_id extra starts a fetch whose response replaces subjectiveQuestionModel and fills the
 * question and solution type models. The click handlers read those shared models. A view time of
 * "0" unlocks the solution button. Any other number starts a countdown that unlocks the button
 * itself on its last tick and writes "0" back into the model, so the next click opens the solution
 * file. The upload button hands the test and question ids to the gallery screen.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CustomGallaryActivity;
import com.Selvatia.TalkingTextB2b.activity.ShowPdf;
import com.Selvatia.TalkingTextB2b.modal.LiveTestSubjectiveQuestionModel;
import com.Selvatia.TalkingTextB2b.modal.SubjectiveQuestionTypeModel;
import com.Selvatia.TalkingTextB2b.modal.SubjectiveSolutionTypeModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTestSubjectiveActivity extends AppCompatActivity {

    @BindView(R.id.txt_view_ques)
    TextView txtViewQues;
    @BindView(R.id.txt_upload_sol)
    TextView txtUploadSol;
    @BindView(R.id.txt_view_sol)
    TextView txtViewSoltn;
    @BindView(R.id.img_back_arrow)
    ImageView imgBackArrow;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.img_upload_ques)
    ImageView imgUploadQues;
    @BindView(R.id.txtTimer)
    TextView txtTimer;
    List<String> imagesEncodedList;
    int PICK_IMAGE_MULTIPLE = 1;
    int column_index;
    String imageEncoded, filePath, imagePath;
    ArrayList<String> filePathList, uploadedImgPathArrayList;
    Context context;
    /**
     * Created empty in init so the click handlers have an object to read before the fetch returns;
     * onSuccess swaps in the server's object.
     */
    LiveTestSubjectiveQuestionModel subjectiveQuestionModel;
    SubjectiveQuestionTypeModel subjectiveQuestionTypeModel;
    SubjectiveSolutionTypeModel subjectiveSolutionTypeModel;
    /**
     * Taken from the launching intent and forwarded to the gallery screen when uploading.
     */
    String strTestId;
    boolean upload_presc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set before setContentView so the layout is drawn fullscreen from
        // the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_test_subjective);
        // Binding has to run before init, because clickListener attaches listeners to the bound
        // views.
        ButterKnife.bind(this);
        init();
        // Runs after init because the permission checks use the context field that init assigns.
        requestPermissions();
    }

    void init() {
        context = this;
        uploadedImgPathArrayList = new ArrayList<>();
        filePathList = new ArrayList<>();
        subjectiveQuestionModel = new LiveTestSubjectiveQuestionModel();
        subjectiveQuestionTypeModel = new SubjectiveQuestionTypeModel();
        subjectiveSolutionTypeModel = new SubjectiveSolutionTypeModel();
        // Without a test_id extra nothing is fetched, and the three models stay as the empty
        // objects created above.
        if (getIntent().getStringExtra("test_id") != null) {
            strTestId = getIntent().getStringExtra("test_id");
            getSubjectiveQuestion(strTestId);
        }
        clickListener();
    }

    void clickListener() {
        txtViewSoltn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A view time of "0" means the solution may be shown. A PDF solution opens in
                // ShowPdf under the same "question_pdf" key used for the question.
                if (subjectiveQuestionModel.getTestViewtime() != null && subjectiveQuestionModel.getTestViewtime().equalsIgnoreCase("0")) {
                    if (subjectiveSolutionTypeModel.getType() == null) {
                        // the answer came without a solution file: nothing to open
                    } else if (subjectiveSolutionTypeModel.getType().equalsIgnoreCase("pdf")) {
                        Intent intent = new Intent(context, ShowPdf.class);
                        intent.putExtra("question_pdf", subjectiveSolutionTypeModel.getFilepath());
                        startActivity(intent);
                    } else if (subjectiveSolutionTypeModel.getType().equalsIgnoreCase("doc") || subjectiveSolutionTypeModel.getType().equalsIgnoreCase("dot") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("wbk") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docx")
                            || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docm") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotx") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotm")
                            || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docb")) {

                    } else if (subjectiveQuestionTypeModel.getType().equalsIgnoreCase("txt")) {

                    }
                } else if (subjectiveQuestionModel.getTestViewtime() != null) {
                    // A positive view time starts a countdown of that many milliseconds. parseInt
                    // throws NumberFormatException if the server sends a non-numeric value.
                    if (Integer.parseInt(subjectiveQuestionModel.getTestViewtime()) > 0) {
                        setCountDownInHour(Integer.parseInt(subjectiveQuestionModel.getTestViewtime()));
                    }
                }

            }
        });

        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtViewQues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a PDF question opens anything: ShowPdf receives the question's file path.
                // The Word-style and txt branches have empty bodies.
                if (subjectiveQuestionTypeModel.getType() != null) {
                    if (subjectiveQuestionTypeModel.getType().equalsIgnoreCase("pdf")) {
                        Intent intent = new Intent(context, ShowPdf.class);
                        intent.putExtra("question_pdf", subjectiveQuestionTypeModel.getFilepath());
                        startActivity(intent);
                    }
                    if (subjectiveQuestionTypeModel.getType().equalsIgnoreCase("doc") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dot") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("wbk") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docx")
                            || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docm") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotx") || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("dotm")
                            || subjectiveQuestionTypeModel.getType().equalsIgnoreCase("docb")) {

                    } else if (subjectiveQuestionTypeModel.getType().equalsIgnoreCase("txt")) {

                    }
                }

            }
        });

        txtUploadSol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery screen receives the test id, the "LiveTest" label and the current
                // question id. The question id is null-safe only if the fetch has already filled
                // the model.
                uploadCustomGallaryImages();
                upload_presc = true;
            }
        });
    }

    void uploadCustomGallaryImages() {
        Intent intent = new Intent(context, CustomGallaryActivity.class);
        intent.putExtra("test_id", strTestId);
        intent.putExtra("activity_name", "LiveTest");
        intent.putExtra("question_id", subjectiveQuestionModel.getQuestion_id());
        startActivity(intent);
    }

    void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum differs from 0 as
            // soon as any one of the three permissions is missing. All three are then requested
            // together with request code 0.
            if ((ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) +
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) +
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE))
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            }
        }
    }

    void getSubjectiveQuestion(String testId) {

        // The request body carries the stored user id as student_id plus the test id. A
        // JSONException is only printed, and the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("student_id", Preferences.getUserId());
            obj.put("test_id", testId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response is parsed into LiveTestSubjectiveQuestionModel and handed to onSuccess as
        // an Object, hence the cast below.
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/liveTestSubjectiveQuestionFetch", LiveTestSubjectiveQuestionModel.class, obj, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                subjectiveQuestionModel = (LiveTestSubjectiveQuestionModel) response;

                if (subjectiveQuestionModel != null) {
                    if (subjectiveQuestionModel.getQuestion() != null) {
                        subjectiveQuestionTypeModel = subjectiveQuestionModel.getQuestion();

                        // The view time is only examined when a question is present. "0" enables
                        // the solution button at once; any other value starts the countdown and
                        // makes the button unclickable.
                        if (subjectiveQuestionModel.getTestViewtime() != null && subjectiveQuestionModel.getTestViewtime().equalsIgnoreCase("0")) {
                            txtViewSoltn.setClickable(true);
                            txtViewSoltn.setBackgroundResource(R.drawable.button_background_gradient);
                            // show txtview button

                        } else if (subjectiveQuestionModel.getTestViewtime() != null) {
                            setCountDownInHour(Integer.parseInt(subjectiveQuestionModel.getTestViewtime()));
                            txtViewSoltn.setClickable(false);
                            // show schedule time
                        }
                    }

                    // If the response has no solution, the empty model from init is kept, so the
                    // view-solution handler finds a null type and does nothing.
                    if (subjectiveQuestionModel.getSolution() != null) {
                        subjectiveSolutionTypeModel = subjectiveQuestionModel.getSolution();
                    }

                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * The duration goes straight to CountDownTimer, which counts in milliseconds, and ticks once
     * per 1000 ms.
     */
    void setCountDownInHour(int duration) {
        new CountDownTimer(duration, 1000) {

            public void onTick(long millisUntilFinished) {
                // Worked example: 3,725,000 ms left gives 3725 s. That is 3725 / 3600 = 1 hour,
                // (3725 − 3600) / 60 = 2 minutes and 125 − 120 = 5 seconds, shown as "1 : 2:5".
                int totalTimeCountInSeconds = (int) (millisUntilFinished / 1000);

                int hours = totalTimeCountInSeconds / 3600;
                int minutes = ((totalTimeCountInSeconds - (hours * 60 * 60))) / 60;
                int seconds = ((totalTimeCountInSeconds - (hours * 60 * 60)) - (minutes * 60));

                txtTimer.setText(hours + " : " + minutes + ":" + seconds);

                // Unlocking happens on the tick that shows 0 : 0:1, because onFinish is empty. If
                // that tick is not delivered, the button stays locked.
                if (hours == 0 && (minutes == 00 || minutes == 0) && (seconds == 1 || seconds == 1)) {
                    txtViewSoltn.setClickable(true);
                    txtViewSoltn.setBackgroundResource(R.drawable.button_background_gradient);
                    txtTimer.setVisibility(View.INVISIBLE);
                    // Writing "0" back makes the next view-solution click take the open-file
                    // branch instead of restarting the countdown.
                    subjectiveQuestionModel.setTestViewtime("0");
                }

            }

            public void onFinish() {

            }
        }.start();
    }

}
