/*
 * Runs a timed mock test screen: it loads a test's questions from a server, shows one question
 * with four HTML options at a time, records each answer or skip, and leaves through a pause
 * summary or a quit flow that opens a result screen. Data flows from getMockTestQues into
 * mockTestQuestionModel, then setUi renders the question at currentIndex, and clickListeners is
 * attached only after that first load succeeds. Answers and skips are kept both on each question
 * object and in static maps of AppConstants, and each one is reported through sentTestSeriesLog. A
 * background thread counts elapsed seconds into count, which updateCoins sends on pause or quit. A
 * separate CountDownTimer drives the visible clock, and its text is what gets logged as the
 * per-question time.
 */
package com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CustomToolbar;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.QuestionRemaing;
import com.Selvatia.TalkingTextB2b.activity.PopUp;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.ReportQuestionToServer;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionList;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionModel;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.Selvatia.TalkingTextB2b.utility.TimeOut;
import com.google.gson.Gson;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that extends the shared toolbar base and implements TimeOut, so timeout() can stop the
 * elapsed-seconds counter from outside the click flow.
 */
public class MockTestActivity extends CustomToolbar implements TimeOut {

    /**
     * Set to this activity in init, and used as the Context for intents, dialogs and API calls
     * made from anonymous listeners.
     */
    Context context;

    @BindView(R.id.html_ques)
    HtmlTextView htmlQues;

    @BindView(R.id.rd_opt1)
    ImageView imgOption1;

    @BindView(R.id.rd_opt2)
    ImageView imgOption2;

    @BindView(R.id.rd_opt3)
    ImageView imgOption3;

    @BindView(R.id.rd_opt4)
    ImageView imgOption4;

    @BindView(R.id.html_opt1)
    HtmlTextView htmlOpt1;

    @BindView(R.id.html_opt2)
    HtmlTextView htmlOpt2;

    @BindView(R.id.html_opt3)
    HtmlTextView htmlOpt3;

    @BindView(R.id.html_opt4)
    HtmlTextView htmlOpt4;

    @BindView(R.id.linear_option1)
    LinearLayout linearOption1;

    @BindView(R.id.linear_option2)
    LinearLayout linearOption2;

    @BindView(R.id.linear_option3)
    LinearLayout linearOption3;

    @BindView(R.id.linear_option4)
    LinearLayout linearOption4;

    @BindView(R.id.img_btn_report_que)
    ImageButton imgReportQues;

    @BindView(R.id.pause)
    ImageButton imgBtnPause;

    @BindView(R.id.question_drawer)
    ImageButton imgBtnQuesDrawer;

    @BindView(R.id.linear_lay_next)
    LinearLayout linearLayNext;

    @BindView(R.id.linear_lay_prev)
    LinearLayout linearLayPrevious;

    @BindView(R.id.txt_ques_count)
    TextView txtQuesCount;

    @BindView(R.id.txt_timer)
    TextView txtTimer;

    /**
     * Holds the empty placeholder from init until the question request succeeds, then holds the
     * server's model; every handler indexes getAll_question() through it.
     */
    MockTestQuestionModel mockTestQuestionModel;

    /**
     * Index of the question on screen. It starts from the server's start_index, and the
     * next/previous handlers and the drawer result move it; setUi reads it directly.
     */
    int currentIndex;

    String strTestId,strSubjectId,strActivityName;

    GenralModel genralModel;

    /**
     * Text of the last option chosen; each option click overwrites it with that option's text.
     */
    String strAttemptedAns=null;

    Timer timer;

    TimerTask timerTask;

    /**
     * Seeded from the server's attempted and skipped totals on load, then recounted from the
     * question list when pause is pressed.
     */
    int attemptedQuesIndex,skippQuesIndex;

    /**
     * Background thread that adds one to count each second until interrupted.
     */
    Thread timerThread;

    /**
     * Elapsed seconds since startTimer ran. It is only changed on the UI thread, so the reads in
     * click handlers see a consistent value.
     */
    int count = 0;

    /**
     * Test kind from the intent, "TEST" when absent; updateCoins maps it to the coin request type.
     */
    String type;

    boolean timerStart =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests full-screen mode before the layout is set, hiding the status bar during the
        // test.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_mock_test);

        // Binding has to follow setContentView, because ButterKnife looks the annotated views up
        // in the layout that was just inflated.
        ButterKnife.bind(this);

        init();
    }

    void init() {

        context = this;

        mockTestQuestionModel = new MockTestQuestionModel();

        genralModel = new GenralModel();

        // Navigation stays disabled until the question list arrives, because both handlers index
        // into the list.
        linearLayPrevious.setClickable(false);
        linearLayNext.setClickable(false);

        if (getIntent() != null) {

            if (getIntent().getStringExtra("test_id") != null) {
                strTestId = getIntent().getStringExtra("test_id");
            }

            // A missing "type" extra falls back to "TEST", so updateCoins never sees a null type
            // from this path.
            if (getIntent().getStringExtra("type") != null) {
                type = getIntent().getStringExtra("type");
            } else {
                type = "TEST";
            }

            if (getIntent().getStringExtra("activity_type") != null) {
                strActivityName = getIntent().getStringExtra("activity_type");

                // The subject id is kept only for the "previous" flow, which is the only case
                // where the pause handler forwards it.
                if (getIntent().getStringExtra("activity_type").equalsIgnoreCase("previous")) {
                    if (getIntent().getStringExtra("subject_id") != null) {
                        strSubjectId = getIntent().getStringExtra("subject_id");
                    }
                }
            }

            // Asynchronous request. The UI and listeners are set up in its success callback, not
            // here.
            getMockTestQues(strTestId);

        }

        // The elapsed counter starts at once, so the time sent includes the time spent loading
        // questions.
        startTimer();
    }

    private void startTimer() {
        timerThread = new Thread() {
            @Override
            public void run() {
                // Loops until interrupted, sleeping one second per pass, so count drifts slightly
                // beyond wall time because of posting delay.
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(1000);  //1000ms = 1 sec
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The increment is posted to the UI thread, so count is only ever
                                // written there, never from this worker.
                                count++;
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Sleep clears the interrupt flag when it throws, so the flag is set again
                        // here; otherwise isInterrupted() would stay false and the loop would
                        // never end.
                        interrupt();
                    }
                }
            }
        };

        timerThread.start();
    }


    void setCountDownInHour(int millis){
        // Counts down the given milliseconds, updating txtTimer once a second. The milliseconds
        // come from the server's last_timing.
        new CountDownTimer(millis,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,725,000 ms left gives 3725 s, hour 1, leaving 125 s, min 2, leaving 5
                // s, shown as "1 : 2:5". No zero padding is applied.
                int sec = (int)(millisUntilFinished / 1000);

                int hour = sec / 3600;

                sec = sec - hour * 60 * 60;

                int min = sec / 60;

                sec = sec - min * 60;

                txtTimer.setText(hour+" : "+min+":"+sec);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Wires every button. It is only called after questions load, so no handler runs against an
     * empty list.
     */
    void clickListeners() {

        imgReportQues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,ReportQuestionToServer.class);
                // The question id extra is added only when present, so the report screen can open
                // without it.
                if(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id()!=null){
                    intent.putExtra("question_id",mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id());
                }
                startActivity(intent);
            }
        });
        imgBtnQuesDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the current position in a static field before opening the question
                // drawer, so it survives outside this activity.
                AppConstants.currentQuesToShow = currentIndex;

                Intent intent = new Intent(context, QuestionRemaing.class);
                // The whole model, with each question's attempted_answer, is passed as Gson JSON,
                // so the drawer sees the answer and skip state of every question.
                intent.putExtra("question_model", new Gson().toJson(mockTestQuestionModel));
                // Request code 2 is the value onActivityResult checks to apply the chosen question
                // position.
                startActivityForResult(intent, 2);
            }
        });



        imgBtnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The summary runs only when the static skip map exists; otherwise pressing pause
                // does nothing.
                if (AppConstants.skipQuesCount != null) {

                    // Stops the counter first, so count is fixed before it is sent as the elapsed
                    // time.
                    timerThread.interrupt();
                    int skipCount = AppConstants.skipQuesCount.size();

                    Log.d("logmeeee", " " + count);
                    // The seconds count is sent with a leading space, as a string.
                    updateCoins(" " + count);

                    attemptedQuesIndex = 0;
                    skippQuesIndex = 0;

                    System.out.println("attempted question count=" + AppConstants.attemptedQues.size());
                    System.out.println("Skip Question Count" + skipCount);
                    System.out.println("Total Question Count" + mockTestQuestionModel.getAll_question().size());


                    // Recounts from each question's attempted_answer. Any non-null value other
                    // than "skipp" is an answer, "skipp" is a skip, and null is neither.
                    for (int i = 0; i < mockTestQuestionModel.getAll_question().size(); i++) {

                        if (mockTestQuestionModel.getAll_question().get(i).getAttempted_answer() != null && !mockTestQuestionModel.getAll_question().get(i).getAttempted_answer().equalsIgnoreCase("skipp")) {
                            attemptedQuesIndex++;
                        }
                        if (mockTestQuestionModel.getAll_question().get(i).getAttempted_answer() != null && mockTestQuestionModel.getAll_question().get(i).getAttempted_answer().equalsIgnoreCase("skipp")) {
                            skippQuesIndex++;
                        }
                    }

                    // Example: 10 questions, 6 answered, 2 marked "skipp", 2 still null gives 6
                    // attempted, 2 skipped and 2 unattempted, all sent as strings to PopUp.
                    int unAttemptedQues = mockTestQuestionModel.getAll_question().size() - (attemptedQuesIndex + skippQuesIndex);


                    Intent intent = new Intent(context, PopUp.class);
                    intent.putExtra("questionId", attemptedQuesIndex + "");
                    intent.putExtra("skipQues", skippQuesIndex + "");
                    intent.putExtra("str_test_id", strTestId);
                    intent.putExtra("unAttemptedQues", unAttemptedQues + "");
                    intent.putExtra("mock", "mock");

                    // Subject id and activity type are forwarded only for the "previous" flow,
                    // matching what init stored.
                    if ("previous".equalsIgnoreCase(strActivityName)) {
                        intent.putExtra("subject_id", strSubjectId);
                        intent.putExtra("activity_type", "previous");
                    }

                    context.startActivity(intent);

                    attemptedQuesIndex = 0;
                    skippQuesIndex = 0;

                    // Closes the test once the summary screen is started, so back navigation does
                    // not return here.
                    finish();

                }

            }
        });

        linearOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects option 1. It marks its circle and background, stores its text as the
                // answer in the static map and on the question, reports it, and resets the other
                // three options.
                imgOption1.setImageResource(R.drawable.bluecircle);
                linearOption1.setBackgroundResource(R.drawable.fent_opt_select_blue);
                strAttemptedAns = mockTestQuestionModel.getAll_question().get(currentIndex).getOption1();
                imgOption2.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);

                // Keyed by question id, so choosing again for the same question overwrites the
                // earlier answer instead of adding a duplicate.
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption1());
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption1());

                // Reported right away on each tap, so changing an answer sends one log per change.
                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());

                // Records the position of the last answered question in the shared static index.
                AppConstants.quesStartIndex = currentIndex;

                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        });

        // Same steps as option 1, applied to option 2.
        linearOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgOption2.setImageResource(R.drawable.bluecircle);
                linearOption2.setBackgroundResource(R.drawable.fent_opt_select_blue);
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption2());
                strAttemptedAns = mockTestQuestionModel.getAll_question().get(currentIndex).getOption2();
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption2());

                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());

                AppConstants.quesStartIndex = currentIndex;

                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        });

        // Same steps as option 1, applied to option 3.
        linearOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgOption3.setImageResource(R.drawable.bluecircle);
                linearOption3.setBackgroundResource(R.drawable.fent_opt_select_blue);
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption3());
                strAttemptedAns = mockTestQuestionModel.getAll_question().get(currentIndex).getOption3();
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption3());

                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());


                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);

                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

                AppConstants.quesStartIndex = currentIndex;

            }
        });

        // Same steps as option 1, applied to option 4.
        linearOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgOption4.setImageResource(R.drawable.bluecircle);
                linearOption4.setBackgroundResource(R.drawable.fent_opt_select_blue);

                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption4());
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption4());
                strAttemptedAns = mockTestQuestionModel.getAll_question().get(currentIndex).getOption4();

                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());

                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));

                AppConstants.quesStartIndex = currentIndex;


            }
        });

        linearLayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Advances first, then checks the range. Below, currentIndex - 1 is the question
                // being left.
                currentIndex++;

                // All four options are made clickable again before the next question is shown.
                linearOption3.setClickable(true);
                linearOption2.setClickable(true);
                linearOption4.setClickable(true);
                linearOption1.setClickable(true);

                if (currentIndex < mockTestQuestionModel.getAll_question().size()) {

                    // A question left with no answer in the static map and no attempted_answer is
                    // recorded as skipped in three ways: the skip map, the "skipp" marker and a
                    // log with no answer.
                    if (!AppConstants.attemptedQues.containsKey(mockTestQuestionModel.getAll_question().get(currentIndex - 1).getQuestion_id()) && mockTestQuestionModel.getAll_question().get(currentIndex - 1).getAttempted_answer() == null) {
                        AppConstants.skipQuesCount.put(mockTestQuestionModel.getAll_question().get(currentIndex - 1).getQuestion_id(), "skip");


                        if (mockTestQuestionModel.getAll_question().get(currentIndex - 1).getAttempted_answer() == null) {
                            mockTestQuestionModel.getAll_question().get(currentIndex - 1).setAttempted_answer("skipp");
                        }

                        sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex - 1).getQuestion_id(), null);

                    }

                    // Shows the new question. The previous button is then re-enabled, since a
                    // boundary press may have disabled it.
                    setUi(currentIndex,"next");

                    linearLayPrevious.setClickable(true);

                } else {

                    // Past the last question: the index is moved back so it stays valid. Example:
                    // with 5 questions at index 4, the index becomes 5, fails the range check and
                    // returns to 4.
                    currentIndex--;

                    // Sends the last question's current state; a null answer is sent with no
                    // answer field.
                    sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());

                    // Opens the exit confirmation instead of moving on, since there is no next
                    // question.
                    openDialog();

                    System.out.println("current index when u click last next" + currentIndex);
                }

                // Runs in both branches, so the shared index always ends on a valid position.
                AppConstants.quesStartIndex = currentIndex;

                for (String name : AppConstants.attemptedQues.keySet()) {
                    System.out.println("key: " + name);
                }

                for (String name : AppConstants.attemptedQues.values()) {
                    System.out.println("value: " + name);
                }

            }

        });

        linearLayPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Steps back, then undoes the step when it leaves the list. Example: at index 0,
                // the index becomes -1, fails the range check, returns to 0, and the previous
                // button is disabled until next is used.
                currentIndex--;

                // Moving back never marks the question being left as skipped, unlike moving
                // forward.
                if (currentIndex >= 0 && currentIndex < mockTestQuestionModel.getAll_question().size()) {
                    setUi(currentIndex,"next");

                } else {
                    linearLayPrevious.setClickable(false);
                    currentIndex++;
                }
            }
        });
    }

    /**
     * Shows the exit layout as a dialog. Cancel only closes it, and Exit starts the quit request.
     */
    private void openDialog() {

        Dialog dialg = new Dialog(context);

        dialg.setContentView(R.layout.exit_fragment);

        dialg.show();

        Button btnExit = dialg.findViewById(R.id.btn_exit);

        Button btnCancel = dialg.findViewById(R.id.btn_cancel);

        // Cancel leaves the test running on the last question.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialg.cancel();
            }
        });

        // Exit does not close the dialog here; leaving the screen depends on the quit request
        // succeeding.
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendQuitAnalysisToServer();
            }
        });

    }

    /**
     * Tells the server the student quit this test. On success it sends the coin time and opens the
     * result analysis for the same test id.
     */
    void sendQuitAnalysisToServer() {
        JSONObject jsonObject = new JSONObject();

        try {
            System.out.println("student_id" + Preferences.getUserId());
            System.out.println("test_id" + strTestId);

            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("test_id", strTestId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is parsed as GenralModel, and the callback receives it as an Object.
        new APIRestManager().postObjectAPI(this, "https://203.0.113.10:6161/previous_year_and_mocktest_quit", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object body) {

                System.out.println("I m in uOtpuuVerification");

                genralModel = (GenralModel) body;

                // The counter is not interrupted on this path, so count holds the seconds up to
                // the server's reply.
                Log.d("logmeeee", " " + count);
                updateCoins(" " + count);

                // The test id is passed on so the result screen can load this test's analysis, and
                // this activity is then finished.
                Intent intent = new Intent(MockTestActivity.this, MockTestResultAnalysis.class);
                intent.putExtra("test_id", strTestId);
                startActivity(intent);
                finish();

            }

            @Override
            public void onError(String msg) {
                // On failure only a toast is shown, and the user stays on the test.
                Toast.makeText(MockTestActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the elapsed time, the test kind and the user id in a Retrofit call queued off the UI
     * thread; the reply is not acted on.
     */
    private void updateCoins(String finalTime) {
        UpdateCoinRequest request = new UpdateCoinRequest();
        request.setTime(finalTime);

        // Only the exact lowercase value "practic" maps to PRACTICE. Any other type, including the
        // default "TEST", is sent as TEST.
        if (type.equals("practic")) {
            request.setType("PRACTICE");
            Log.d("logmeeee", "practice");
        } else {
            request.setType("TEST");
            Log.d("logmeeee", "test");
        }
        request.setUser_id(Preferences.getUserId());
        Call<UpdateCoinResponse> call = ApiClient.getApiClient().updateCoins(request);
        call.enqueue(new Callback<UpdateCoinResponse>() {
            @Override
            public void onResponse(Call<UpdateCoinResponse> call, Response<UpdateCoinResponse> response) {
                boolean status = response.body() != null && response.body().isStatus();
            }

            @Override
            public void onFailure(Call<UpdateCoinResponse> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only the drawer request started with code 2, and only when it returns data.
        if (requestCode == 2) {
            if (data != null) {
                // If the user jumps elsewhere while the current question is unanswered, that
                // question is marked skipped the same way next does. Choosing the same question
                // changes nothing.
                if (data.getIntExtra("question_position", 0) != currentIndex && mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer() == null) {
                    AppConstants.skipQuesCount.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), "skip");
                    mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer("skipp");
                    sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), null);
                }
                // A missing position extra defaults to 0, which moves the test to the first
                // question.
                currentIndex = data.getIntExtra("question_position", 0);
                Log.d("val cuIdex onActResult", currentIndex + "");
                // Re-renders with the new index, restoring the highlight if that question was
                // answered.
                setUi(currentIndex,"call_back");
            }
        }
    }


    /**
     * Logs one question's outcome with the visible countdown text as the time, for answers, skips
     * and the last question alike.
     */
    void sentTestSeriesLog(String questionId, String attemptedAns) {
        JSONObject jsonObject = new JSONObject();

        try {

            System.out.println("time taken for test" + txtTimer.getText());

            jsonObject.put("time", txtTimer.getText());
            jsonObject.put("question_id", questionId);
            // With org.json, putting a null value removes the key, so skip logs carry no
            // attempted_ans field.
            jsonObject.put("attempted_ans", attemptedAns);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("test_id", strTestId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/test_series_log", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object body) {

                genralModel = (GenralModel) body;

            }

            @Override
            public void onError(String msg) {


            }
        });
    }


    /**
     * Loads the test's questions for this student. On success it sets the start position, restores
     * the counts, starts the countdown, renders, and only then attaches the click handlers.
     */
    void getMockTestQues(String testId) {
        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("test_id", testId);
            jsonObject.put("student_id", Preferences.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("api name=", "https://203.0.113.10:6161/previous_year_and_mocktest_question");
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/previous_year_and_mocktest_question", MockTestQuestionModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object body) {

                // Replaces the placeholder from init; a null body leaves the screen blank and the
                // handlers unattached.
                mockTestQuestionModel = (MockTestQuestionModel) body;

                if (mockTestQuestionModel != null) {

                    // An empty question list also leaves navigation disabled and no handlers
                    // attached.
                    if (mockTestQuestionModel.getAll_question().size() > 0) {

                        System.out.println("currindex api hit" + mockTestQuestionModel.getStart_index());
                        // start_index and last_timing are numeric strings parsed with
                        // Integer.parseInt; a non-numeric value throws NumberFormatException in
                        // this callback.
                        currentIndex = Integer.parseInt(mockTestQuestionModel.getStart_index());
                        attemptedQuesIndex = mockTestQuestionModel.getAttempted_question();
                        skippQuesIndex = mockTestQuestionModel.getSkip_question();
                        AppConstants.quesStartIndex=Integer.parseInt(mockTestQuestionModel.getStart_index());
                        linearLayNext.setClickable(true);
                        linearLayPrevious.setClickable(true);

                        System.out.println("last timing"+mockTestQuestionModel.getLast_timing());

                        // last_timing is passed as milliseconds to the countdown, so the clock
                        // shows the remaining time the server reports.
                        setCountDownInHour(Integer.parseInt(mockTestQuestionModel.getLast_timing()));


                        setUi(currentIndex,"start");

                        // The handlers are attached last, so none of them can run before the model
                        // and index are set.
                        clickListeners();


                        System.out.println("size of practiceQuestionModel" + mockTestQuestionModel.getAll_question().size());
                    }
                }

            }

            @Override
            public void onError(String msg) {
                // Load errors are only shown as a toast, and the screen stays without questions.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Renders one question and its four options. If the question has a real answer, it highlights
     * the option whose text matches it; otherwise it shows all options unselected.
     */
    void setUi(int position,String type) {

        System.out.println("value of currentIndex in setUi" + currentIndex);

        // The answer state is read at currentIndex and the content at position. Every call here
        // passes currentIndex, so both refer to the same question.
        String questionId = mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id();

        // "skipp" counts as unanswered here, so a skipped question is shown with no option
        // selected.
        if(mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer()!=null && !mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer().equalsIgnoreCase("skipp")){

            String attemptedAnswer=mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer();

            System.out.println("value of selected option"+attemptedAnswer);

            htmlQues.setHtml(mockTestQuestionModel.getAll_question().get(position).getQuestion(), new HtmlHttpImageGetter(htmlQues));

            htmlOpt1.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption1(), new HtmlHttpImageGetter(htmlOpt1));

            htmlOpt2.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption2(), new HtmlHttpImageGetter(htmlOpt2));

            htmlOpt3.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption3(), new HtmlHttpImageGetter(htmlOpt3));

            htmlOpt4.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption4(), new HtmlHttpImageGetter(htmlOpt4));

            txtQuesCount.setText(String.valueOf(position + 1));

            // Matching is by option text, ignoring case, tried in order 1 to 4. If two options
            // have equal text, the earlier one is highlighted.
            if (mockTestQuestionModel.getAll_question().get(position).getOption1().equalsIgnoreCase(attemptedAnswer)) {

                imgOption1.setImageResource(R.drawable.bluecircle);
                linearOption1.setBackgroundResource(R.drawable.fent_opt_select_blue);

                imgOption2.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else if (mockTestQuestionModel.getAll_question().get(position).getOption2().equalsIgnoreCase(attemptedAnswer)) {

                imgOption2.setImageResource(R.drawable.bluecircle);
                linearOption2.setBackgroundResource(R.drawable.fent_opt_select_blue);

                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else if (mockTestQuestionModel.getAll_question().get(position).getOption3().equalsIgnoreCase(attemptedAnswer)) {

                imgOption3.setImageResource(R.drawable.bluecircle);
                linearOption3.setBackgroundResource(R.drawable.fent_opt_select_blue);

                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else if (mockTestQuestionModel.getAll_question().get(position).getOption4().equalsIgnoreCase(attemptedAnswer)) {

                imgOption4.setImageResource(R.drawable.bluecircle);
                linearOption4.setBackgroundResource(R.drawable.fent_opt_select_blue);

                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        }else {

            // No answer: all four circles and backgrounds are reset, so the previous question's
            // highlight does not carry over.
            imgOption2.setImageResource(R.drawable.radio_);
            imgOption1.setImageResource(R.drawable.radio_);
            imgOption3.setImageResource(R.drawable.radio_);
            imgOption4.setImageResource(R.drawable.radio_);

            // reset the question and option views before filling them
            htmlOpt1.setHtml("");
            htmlOpt2.setHtml("");
            htmlOpt3.clearAnimation();
            htmlOpt4.clearComposingText();
            htmlQues.setHtml("");

            linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
            linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // Fills the question and options as HTML, with images loaded over HTTP into each view.
            htmlQues.setHtml(mockTestQuestionModel.getAll_question().get(position).getQuestion(), new HtmlHttpImageGetter(htmlQues));

            htmlOpt1.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption1(), new HtmlHttpImageGetter(htmlOpt1));

            htmlOpt2.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption2(), new HtmlHttpImageGetter(htmlOpt2));

            htmlOpt3.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption3(), new HtmlHttpImageGetter(htmlOpt3));

            htmlOpt4.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption4(), new HtmlHttpImageGetter(htmlOpt4));

            txtQuesCount.setText(String.valueOf(position + 1));



        }

    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation before leaving. No leaves the test as it is, and Yes closes the
        // screen.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to End Practice?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing here sends no quit request, skip log or coin update.
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the counter thread so it does not keep running after the activity is gone.
        timerThread.interrupt();
    }

    @Override
    public void timeout() {

        // Stops the elapsed counter when the TimeOut callback fires and logs the final seconds
        // count.
        timerThread.interrupt();
        Log.d("logmeeee", " " + count);
    }
}
