/*
 * Runs a timed live-test screen that shows one four-option question at a time from a question
 * model passed in as JSON, and lets the student pick an option, move forward or back, or jump to a
 * question through a list screen. Each pick and each skipped question is posted to the server as a
 * log record carrying the current timer text. Picks are also stored in the model and in static
 * maps on AppConstants, which other screens can read. A countdown started in init drives the clock
 * and, near its end, posts a quit request whose reply opens the result screen. currentIndex is the
 * shared cursor: the click handlers and onActivityResult change it, and setUi reads it, so it must
 * be set before setUi runs.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.ReportQuestionToServer;
import com.Selvatia.TalkingTextB2b.fragments.ExitFragmentDialog;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestQuitModel;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionList;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class LiveTestQuestionActivity extends AppCompatActivity {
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
    @BindView(R.id.txt_ques_count)
    TextView txtQuesCount;
    @BindView(R.id.html_opt1)
    HtmlTextView htmlOpt1;
    @BindView(R.id.html_opt2)
    HtmlTextView htmlOpt2;
    @BindView(R.id.html_opt3)
    HtmlTextView htmlOpt3;
    @BindView(R.id.html_opt4)
    HtmlTextView htmlOpt4;
    @BindView(R.id.txt_timer)
    TextView txtTimer;
    @BindView(R.id.img_btn_report_que)
    ImageButton imgReportQues;
    @BindView(R.id.linear_lay_next)
    LinearLayout linearLayNext;
    @BindView(R.id.linear_lay_prev)
    LinearLayout linearLayPrevious;
    @BindView(R.id.linear_option1)
    LinearLayout linearOption1;
    @BindView(R.id.linear_option2)
    LinearLayout linearOption2;
    @BindView(R.id.linear_option3)
    LinearLayout linearOption3;
    @BindView(R.id.linear_option4)
    LinearLayout linearOption4;
    @BindView(R.id.question_drawer)
    ImageButton imgBtnQuesDrawer;
    /**
     * Question list for the whole test. Handlers write each question's attempted answer into it in
     * place, and it is serialized whole for the question list screen, so picks made here show up
     * there.
     */
    MockTestQuestionModel mockTestQuestionModel;
    GenralModel genralModel;
    /**
     * strTestId comes from the "test_id" extra and stays null if that extra is absent. It is sent
     * with every log and quit request and handed to the exit dialog.
     */
    String strAttemptedAns = null, strTestId;
    /**
     * currentIndex is the zero-based position in getAll_question() of the question on screen. The
     * other two values are copied from the model in init.
     */
    int currentIndex,skippQuesIndex,attemptedQuesIndex;
    Context context;
    LiveTestQuitModel liveTestQuitModel;
    CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the countdown. -1 means no saved value. Each tick updates it, and
     * onSaveInstanceState stores it so a recreated screen resumes from that point.
     */
    long millisLeft = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_test_question);
        ButterKnife.bind(this);
        // Only a recreated screen has a bundle. A first launch keeps -1 and falls back to the
        // model's last timing.
        if (savedInstanceState != null) millisLeft = savedInstanceState.getLong("millis_left", -1);
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("millis_left", millisLeft);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to views, or posting a quit request, after the
        // screen is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    void init(){
        context=LiveTestQuestionActivity.this;
        mockTestQuestionModel=new MockTestQuestionModel();
        genralModel=new GenralModel();
        liveTestQuitModel=new LiveTestQuitModel();
        // Both navigation rows stay unclickable until the intent has been read; they are
        // re-enabled once the model is loaded.
        linearLayPrevious.setClickable(false);
        linearLayNext.setClickable(false);

        if(getIntent()!=null){
            if(getIntent().getStringExtra("mock_test_model")!=null){
                mockTestQuestionModel=new Gson().fromJson(getIntent().getStringExtra("mock_test_model"), MockTestQuestionModel.class);

            }
            if(getIntent().getStringExtra("test_id")!=null){

                strTestId=getIntent().getStringExtra("test_id");
            }
            // start_index is a numeric string. A value that does not parse throws
            // NumberFormatException, and init stops before the timer, the UI or the listeners are
            // set up.
            currentIndex=Integer.parseInt(mockTestQuestionModel.getStart_index());
            attemptedQuesIndex=mockTestQuestionModel.getAttempted_question();
            skippQuesIndex=mockTestQuestionModel.getSkip_question();
            // Mirrors the position into a shared static, which option clicks and the Next handler
            // keep updating.
            AppConstants.quesStartIndex = Integer.parseInt(mockTestQuestionModel.getStart_index());
            linearLayNext.setClickable(true);
            linearLayPrevious.setClickable(true);
            System.out.println("last timing"+mockTestQuestionModel.getLast_timing());
            // a recreated screen goes on with the time that was left, not the time left when the test was opened
            setCountDownInHour(millisLeft >= 0 ? (int) millisLeft : Integer.parseInt(mockTestQuestionModel.getLast_timing()));
            setUi(currentIndex,"start");
        }
        clickListeners();
    }

    /**
     * Counts down from the given milliseconds with a one-second interval. Each tick splits the
     * remaining time into hours, minutes and seconds for display. Because the method takes an int,
     * a saved long is narrowed when passed in.
     */
    void setCountDownInHour(int timeInMilliis){
        countDownTimer=new CountDownTimer(timeInMilliis,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft=millisUntilFinished;
                // Integer division drops the partial second. For example, 3725000 ms gives 3725 s,
                // hour 1, min (3725-3600)/60 = 2, sec 3725-3600-120 = 5.
                int seconds=(int)(millisUntilFinished/1000);
                int hour=seconds/3600;
                int min=(seconds-(hour*60*60))/60;
                int sec=seconds-(hour*60*60)-(min*60);

                // Fields are not zero-padded, so the example above shows "1 : 2:5". This same text
                // is what sentTestSeriesLog sends as "time".
                txtTimer.setText(hour+ " : "+min+":"+sec);
                // quit the live test on the last second
                if(hour==0){
                    if(min==0 || min==0){
                        // The isFinishing check keeps a closing screen from posting the quit
                        // request.
                        if((sec==1 || sec==1) && !isFinishing()){
                            liveTestQuit();
                        }
                    }
                }

            }

            @Override
            public void onFinish() {

            }
        }.start();


    }


    /**
     * Wires every handler once from init. Each handler reads currentIndex when it is clicked, not
     * when it is wired, so it always acts on the question on screen.
     */
    void clickListeners(){
        imgReportQues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentReport=new Intent(context, ReportQuestionToServer.class);

                // The question id is added only when it is non-null; otherwise the report screen
                // opens with no id extra.
                if(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id()!= null){
                    intentReport.putExtra("question_id",mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id());
                }
                startActivity(intentReport);
            }
        });

        imgBtnQuesDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list screen gets the position through this static and the current answers
                // through the serialized model. Request code 2 is matched in onActivityResult.
                AppConstants.currentQuesToShow=currentIndex;
                Intent intent=new Intent(context, QuestionRemaing.class);
                intent.putExtra("question_model",new Gson().toJson(mockTestQuestionModel));
                startActivityForResult(intent,2);
            }
        });

        // Picking an option highlights its row, resets the other three, and records the option's
        // text, not its number, as the answer. The answer goes into three places: the static
        // attemptedQues map keyed by question id, the model, and a server log. setUi later finds
        // the marked row by comparing that text.
        linearOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgOption1.setImageResource(R.drawable.bluecircle);
                linearOption1.setBackgroundColor(Color.parseColor("#84d8f0"));
                strAttemptedAns=mockTestQuestionModel.getAll_question().get(currentIndex).getOption1();
                imgOption2.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                // A repeated pick on the same question overwrites the map entry for that id, so
                // only the latest choice is kept.
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption1());
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption1());
                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(),mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());
                AppConstants.quesStartIndex=currentIndex;
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        // Same flow as option 1, for the second option.
        linearOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgOption2.setImageResource(R.drawable.bluecircle);
                linearOption2.setBackgroundColor(Color.parseColor("#84d8f0"));
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption2());
                strAttemptedAns=mockTestQuestionModel.getAll_question().get(currentIndex).getOption2();
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption2());
                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(),mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());
                AppConstants.quesStartIndex=currentIndex;
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        // Same flow as option 1, for the third option.
        linearOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgOption3.setImageResource(R.drawable.bluecircle);
                linearOption3.setBackgroundColor(Color.parseColor("#84d8f0"));
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption3());
                strAttemptedAns=mockTestQuestionModel.getAll_question().get(currentIndex).getOption3();
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption3());
                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(),mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());
                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                AppConstants.quesStartIndex=currentIndex;
            }
        });

        // Same flow as option 1, for the fourth option.
        linearOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgOption4.setImageResource(R.drawable.bluecircle);
                linearOption4.setBackgroundColor(Color.parseColor("#84d8f0"));
                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                AppConstants.attemptedQues.put(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(), mockTestQuestionModel.getAll_question().get(currentIndex).getOption4());
                mockTestQuestionModel.getAll_question().get(currentIndex).setAttempted_answer(mockTestQuestionModel.getAll_question().get(currentIndex).getOption4());
                strAttemptedAns=mockTestQuestionModel.getAll_question().get(currentIndex).getOption4();
                sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id(),mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer());
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                AppConstants.quesStartIndex=currentIndex;
            }
        });

        // Moves forward by incrementing first and then checking bounds. With 10 questions, Next at
        // index 9 makes 10, which fails the check, so the index goes back to 9 and the exit dialog
        // opens instead.
        linearLayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex++;
                linearOption3.setClickable(true);
                linearOption2.setClickable(true);
                linearOption4.setClickable(true);
                linearOption1.setClickable(true);
                if(currentIndex<mockTestQuestionModel.getAll_question().size()){
                    // the question being left was not answered, so log it as skipped
                    if(!AppConstants.attemptedQues.containsKey(mockTestQuestionModel.getAll_question().get(currentIndex-1).getQuestion_id()) && mockTestQuestionModel.getAll_question().get(currentIndex-1).getAttempted_answer()==null){
                        AppConstants.skipQuesCount.put(mockTestQuestionModel.getAll_question().get(currentIndex-1).getQuestion_id(), "skip");

                        if(mockTestQuestionModel.getAll_question().get(currentIndex-1).getAttempted_answer()==null){
                            // Setting the skip mark makes the answer non-null, so leaving this
                            // question a second time skips the block above and logs no duplicate
                            // skip.
                            mockTestQuestionModel.getAll_question().get(currentIndex-1).setAttempted_answer("skipp");
                        }
                        // With a null value, org.json's put removes the key, so the skip record is
                        // sent without an attempted_ans field.
                        sentTestSeriesLog(mockTestQuestionModel.getAll_question().get(currentIndex-1).getQuestion_id(),null);
                    }
                    setUi(currentIndex,"next");
                    linearLayPrevious.setClickable(true);
                }else {
                    currentIndex--;
                    ExitFragmentDialog dialog = new ExitFragmentDialog(strTestId, "live");
                    dialog.show(getSupportFragmentManager(), "MyCustomDialog");
                    System.out.println("current index when u click last next"+currentIndex);
                }
                // Runs after both branches, so the shared position matches currentIndex even when
                // the index was rolled back.
                AppConstants.quesStartIndex=currentIndex;
                // Prints the contents of the answer map to standard output for debugging.
                for (String key : AppConstants.attemptedQues.keySet()) {
                    System.out.println("key: " + key);
                }

                for (String value : AppConstants.attemptedQues.values()) {
                    System.out.println("value: " + value);
                }
            }
        });


        // Moves back by decrementing first and then checking bounds. At index 0 the index becomes
        // -1, fails the check, returns to 0, and the row is made unclickable until the next
        // successful Next.
        linearLayPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex--;
               if(currentIndex>=0 && currentIndex<mockTestQuestionModel.getAll_question().size()){
                   // Going back reuses the same rendering path as Next; a question answered
                   // earlier shows its marked option again.
                   setUi(currentIndex,"next");
               }else {
                   linearLayPrevious.setClickable(false);
                   currentIndex++;
               }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the question list screen. A missing position extra falls back to index 0. The
        // result code is not checked, so any returned intent moves the cursor.
        if(requestCode==2){
            if(data!=null){
                int position=data.getIntExtra("question_position",0);
                // currentIndex is set before setUi because setUi reads the question id and answer
                // through currentIndex, not through its argument.
                currentIndex=position;
                Log.d("val cuIdex onActResult", currentIndex+"");
                setUi(position,"call_back");
            }
        }
    }

    /**
     * Posts the student id and test id to end the live test. On a non-null reply it serializes the
     * reply into the result screen's intent. This screen is not finished here, so it stays on the
     * back stack under the result. A failure only shows a toast with the error text.
     */
    void liveTestQuit(){
        JSONObject jsonObject=new JSONObject();
        try {
            System.out.println("student_id"+ Preferences.getUserId());
            System.out.println("test_id"+ strTestId);
            jsonObject.put("student_id",Preferences.getUserId());
            jsonObject.put("test_id",strTestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/live_test_quit", LiveTestQuitModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                System.out.println("I m in uOtpuuVerification");
                liveTestQuitModel = (LiveTestQuitModel) result;
                if (liveTestQuitModel != null) {
                    startActivity(new Intent(context, ShowLiveTestResult.class).putExtra("live_test_quit", new Gson().toJson(liveTestQuitModel)));
                }
            }
            @Override
            public void onError(String errorMessage) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Renders the question at position and restores its mark. The stored answer is read through
     * currentIndex while the content is read through position, so callers keep the two equal. An
     * answered question marks the first option whose text matches the answer, ignoring case;
     * options are checked in order 1 to 4.
     */
    void setUi(int position,String nextOrPreviousPress){
         String strAttempAns,strQuesId;
        System.out.println("value of currentIndex in setUi"+currentIndex);
        strQuesId=mockTestQuestionModel.getAll_question().get(currentIndex).getQuestion_id();
        // a question skipped earlier holds the skip mark "skipp", which is no option: it shows unanswered
        if(mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer()!=null && !mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer().equals("skipp")){
            strAttempAns=mockTestQuestionModel.getAll_question().get(currentIndex).getAttempted_answer();
            System.out.println("value of selected option"+strAttempAns);

            htmlQues.setHtml(mockTestQuestionModel.getAll_question().get(position).getQuestion(),new HtmlHttpImageGetter(htmlQues));
            htmlOpt1.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption1(),new HtmlHttpImageGetter(htmlOpt1));
            htmlOpt2.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption2(),new HtmlHttpImageGetter(htmlOpt2));
            htmlOpt3.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption3(),new HtmlHttpImageGetter(htmlOpt3));
            htmlOpt4.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption4(),new HtmlHttpImageGetter(htmlOpt4));
            txtQuesCount.setText(String.valueOf(position+1));
            // For example, a stored answer "Paris" with option 2 "paris" falls through option 1
            // and marks option 2. If two options carry the same text, the earlier one wins.
            if(mockTestQuestionModel.getAll_question().get(position).getOption1().equalsIgnoreCase(strAttempAns)){

                {
                    imgOption1.setImageResource(R.drawable.bluecircle);
                    linearOption1.setBackgroundColor(Color.parseColor("#84d8f0"));

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }




            }else if(mockTestQuestionModel.getAll_question().get(position).getOption2().equalsIgnoreCase(strAttempAns)){
                imgOption2.setImageResource(R.drawable.bluecircle);
                linearOption2.setBackgroundColor(Color.parseColor("#84d8f0"));

                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            } else if(mockTestQuestionModel.getAll_question().get(position).getOption3().equalsIgnoreCase(strAttempAns)){
                imgOption3.setImageResource(R.drawable.bluecircle);
                linearOption3.setBackgroundColor(Color.parseColor("#84d8f0"));

                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }else if(mockTestQuestionModel.getAll_question().get(position).getOption4().equalsIgnoreCase(strAttempAns)){

                imgOption4.setImageResource(R.drawable.bluecircle);
                linearOption4.setBackgroundColor(Color.parseColor("#84d8f0"));

                imgOption2.setImageResource(R.drawable.radio_);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }else {
            // The unanswered path resets all four marks and backgrounds, so a highlight from the
            // previously shown question does not carry over.
            imgOption2.setImageResource(R.drawable.radio_);
            imgOption1.setImageResource(R.drawable.radio_);
            imgOption3.setImageResource(R.drawable.radio_);
            imgOption4.setImageResource(R.drawable.radio_);

            // Empties the question and the first two options before rendering the new HTML below,
            // which replaces whatever remains.
            htmlOpt1.setHtml("");
            htmlOpt2.setHtml("");
            htmlOpt3.clearAnimation();
            htmlOpt4.clearComposingText();
            htmlQues.setHtml("");
            linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
            linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

            htmlQues.setHtml(mockTestQuestionModel.getAll_question().get(position).getQuestion(),new HtmlHttpImageGetter(htmlQues));
            htmlOpt1.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption1(),new HtmlHttpImageGetter(htmlOpt1));
            htmlOpt2.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption2(),new HtmlHttpImageGetter(htmlOpt2));
            htmlOpt3.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption3(),new HtmlHttpImageGetter(htmlOpt3));
            htmlOpt4.setHtml(mockTestQuestionModel.getAll_question().get(position).getOption4(),new HtmlHttpImageGetter(htmlOpt4));
            // The counter shows a one-based number, so index 0 displays as 1.
            txtQuesCount.setText(String.valueOf(position+1));
        }


    }

    /**
     * Posts one log record for a question: the timer text as shown (time remaining, not time
     * taken), the question id, the answer, the student id and the test id. The reply is kept in
     * genralModel. A failed post shows nothing to the user.
     */
    void sentTestSeriesLog(String quesId,String attempted_ans){
        JSONObject jsonObject=new JSONObject();
        try {
            System.out.println("time taken for test"+txtTimer.getText());
            jsonObject.put("time", txtTimer.getText());
            jsonObject.put("question_id", quesId);
            jsonObject.put("attempted_ans", attempted_ans);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("test_id", strTestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context,"https://203.0.113.10:6161/test_series_log", GenralModel.class,jsonObject,new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                genralModel = (GenralModel) result;
            }
            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    /**
     * Does not call super, so Back never closes the screen directly. It opens the same exit dialog
     * that Next opens on the last question.
     */
    @Override
    public void onBackPressed() {
        ExitFragmentDialog dialog = new ExitFragmentDialog(strTestId, "live");
        dialog.show(getSupportFragmentManager(), "MyCustomDialog");
    }
}
