/*
 * Runs a practice quiz over a question list that arrives as a Gson-encoded PracticeQuestionModel
 * in the launching intent, showing one HTML question with four options at a time. onCreate binds
 * the views, init restores the start index and the correct, wrong and skip tallies and draws the
 * first question through setUi, and a background thread counts elapsed seconds. The next, previous
 * and drawer paths move curentuIndex, mark an unanswered question being left as "skipp" and redraw
 * with setUi. Each option handler records the answer in the model, colours the result and posts an
 * access-log entry. The tallies, the seconds count and the shared maps in AppConstants feed the
 * pause popup, the end-of-list exit dialog and the quit request sent on back press.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.PopUp;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.PracticeQuestionModel;
import com.Selvatia.TalkingTextB2b.modal.QuestionListModel;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All quiz state lives in instance fields shared by the click handlers registered in
 * clickuListener. The paths that move curentuIndex (init, next, previous, the drawer result) each
 * finish by calling setUi, so the screen matches the question at that index.
 */
public class QuestionActivity extends AppCompatActivity {


    /**
     * Set to this in init and used as the Context for every Intent and API call made from the
     * anonymous listeners, where this would refer to the listener.
     */
    Context context;
    @BindView(R.id.html_ques)
    HtmlTextView htmlQues;
    @BindView(R.id.html_opt1)
    HtmlTextView htmlOpt1;
    @BindView(R.id.html_opt2)
    HtmlTextView htmlOpt2;
    @BindView(R.id.html_opt3)
    HtmlTextView htmlOpt3;
    @BindView(R.id.html_opt4)
    HtmlTextView htmlOpt4;
    @BindView(R.id.pause)
    ImageButton imgBtnPause;
    @BindView(R.id.linear_lay_prev)
    LinearLayout linearLayPrevious;
    @BindView(R.id.linear_lay_next)
    LinearLayout linearLayNext;
    @BindView(R.id.linear_option1)
    LinearLayout linearOption1;
    @BindView(R.id.linear_option2)
    LinearLayout linearOption2;
    @BindView(R.id.linear_option3)
    LinearLayout linearOption3;
    @BindView(R.id.linear_option4)
    LinearLayout linearOption4;
    @BindView(R.id.html_solution)
    HtmlTextView htmlSolution;
    @BindView(R.id.linear_lay_solution)
    LinearLayout linearLaySolution;
    @BindView(R.id.txt_ques_count)
    TextView txtQuesCount;
    @BindView(R.id.rd_opt1)
    ImageView imgOption1;
    @BindView(R.id.rd_opt2)
    ImageView imgOption2;
    @BindView(R.id.rd_opt3)
    ImageView imgOption3;
    @BindView(R.id.rd_opt4)
    ImageView imgOption4;
    @BindView(R.id.question_drawer)
    ImageButton imgBtnQuesDrawer;
    @BindView(R.id.simpleChronometer)
    Chronometer simpleChronometer;
    @BindView(R.id.img_btn_report_que)
    ImageButton imgReportQues;


    /**
     * Elapsed practice time in whole seconds. The timer thread adds one per second on the UI
     * thread, and the pause and end-of-list paths send it as a string, for example "95" after
     * about a minute and a half.
     */
    int count = 0;
    /**
     * solCount is a two-state toggle for the solution panel, 0 hidden and 1 shown, and is reset to
     * 0 whenever the question changes. curentuIndex is the position in getAll_question() of the
     * question on screen.
     */
    int solCount = 0, curentuIndex = 0;

    int myPreviousIndexCount, myLastNextSelectedIndex, nextAccessLogIndex, selectedListSize;
    String correctAns = null;

    /**
     * ansState holds whether the most recently chosen option matched the correct answer and is
     * sent as is_correct in the access log.
     */
    boolean ifPrevious = false, ansState;
    /**
     * The three tallies start from the values in the incoming model and are adjusted by the
     * handlers; the pause and exit paths derive the not-visited count as list size minus their
     * sum.
     */
    int CorrectAnsCount = 0, wrongAnsCount = 0, skipQuesCount;
    GenralModel genralModel;

    /**
     * Rendered text of every option chosen in this session, appended in click order, with
     * duplicates kept.
     */
    ArrayList<String> listSelectedOpt;
    String strAttemptedAns, strSubjectId, strChapterId, strCourseType;

    /**
     * The stored attempted answer of the question on screen, captured by setUi when it is drawn. A
     * value of "skipp" tells the option handlers that this question was already counted as
     * skipped.
     */
    String strPrevSkipp;
    /**
     * The question list and starting tallies decoded from the intent; each question's attempted
     * answer is written back into it as the user answers or skips.
     */
    PracticeQuestionModel practiceQuestionModel;
    int attemptedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so the window is laid out without the
        // status bar from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_question);
        // Binding must come before init, because init calls setUi, which writes into the bound
        // views.
        ButterKnife.bind(this);
        init();
        clickuListener();
        // The timer starts only after init, so the seconds count begins once the first question
        // has been drawn.
        startTimer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the startActivityForResult call in the question drawer handler; a
        // null result, such as backing out of the list, leaves the current question unchanged.
        if (requestCode == 2) {
            if (data != null) {
                // The chosen question position falls back to 0 if the list screen returns no
                // position extra.
                int position = data.getIntExtra("question_position", 0);
                // Only when the user jumps to a different question and the current one has no
                // stored answer is it counted as skipped: the shared skip map, the counter and the
                // "skipp" marker are all updated, and a skip entry is logged. Choosing the same
                // question changes no tally.
                if (position != curentuIndex && practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer() == null) {
                    AppConstants.skipQuesCount.put(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), "skipp");
                    skipQuesCount++;
                    practiceQuestionModel.getAll_question().get(curentuIndex).setAttempted_answer("skipp");
                    accessLogPractice(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), null, null);
                }
                // Before drawing the chosen question, the solution panel is hidden and emptied and
                // all four options get their plain radio image and white background, so no
                // colouring from the previous question remains.
                curentuIndex = position;
                htmlSolution.setVisibility(View.INVISIBLE);
                htmlSolution.setHtml("");
                solCount = 0;
                System.out.println("after Callback position" + position);
                imgOption1.setImageResource(R.drawable.radio_);
                imgOption2.setImageResource(R.drawable.radio_);
                imgOption3.setImageResource(R.drawable.radio_);
                imgOption4.setImageResource(R.drawable.radio_);
                linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // setUi then fills in the text and any green or red marks for the chosen question.
                setUi(position, "call_back");
            }
        }
    }


    void clickuListener() {

        imgReportQues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportQuestionToServer.class);
                // A question without an id opens the report screen with no question_id extra.
                if (practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id() != null) {
                    intent.putExtra("question_id", practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id());
                }
                startActivity(intent);
            }
        });
        imgBtnQuesDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position key values pair for tracking current position of question befor call back happens when activity return position of question from  question list showing adapter activity
                AppConstants.currentQuesToShow = curentuIndex;
                Intent intent = new Intent(context, PracticeRemainingQuestion.class);
                // The whole model, including every attempted answer recorded so far, is serialized
                // to JSON so the list screen can see which questions are answered or skipped; the
                // picked position comes back through onActivityResult.
                intent.putExtra("question_model", new Gson().toJson(practiceQuestionModel));
                startActivityForResult(intent, 2);
            }
        });
        imgBtnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Interrupting the timer freezes count at the value sent below; onResume starts a
                // new timer when the user comes back, and count keeps its value, so seconds
                // accumulate across pauses.
                timerThread.interrupt();
                // The elapsed seconds are reported as a string, for example "240" after four
                // minutes.
                updateCoins(count + "");
                int notVisitedQues = 0;
                ArrayList<QuestionListModel> allQuestionList = practiceQuestionModel.getAll_question();
                if (allQuestionList != null) {
                    // Not-visited is only computed when the three tallies do not add up to the
                    // list size. Example: 20 questions, 5 correct, 3 wrong and 2 skipped give 10
                    // not visited; if they already total 20, it stays 0.
                    int sumOfAllsets = CorrectAnsCount + wrongAnsCount + skipQuesCount;
                    if (sumOfAllsets != practiceQuestionModel.getAll_question().size())
                        notVisitedQues = (practiceQuestionModel.getAll_question().size()) - (CorrectAnsCount + wrongAnsCount + skipQuesCount);
                    System.out.println("Not Answered Questions" + (0) + "");
                    System.out.println("Not Visited Questions" + notVisitedQues);
                }
                // Every tally is passed to the popup as a string extra, together with the subject
                // and chapter ids and a "practice" marker.
                Intent intent = new Intent(context, PopUp.class);
                System.out.println("total question count" + practiceQuestionModel.getAll_question().size());
                intent.putExtra("CorrectAnsCount", CorrectAnsCount + "");
                intent.putExtra("wrongAnsCount", wrongAnsCount + "");
                intent.putExtra("unAttempted", skipQuesCount + "");
                intent.putExtra("not_visited", notVisitedQues + "");
                intent.putExtra("practice", "practice");
                intent.putExtra("chapter_id", strChapterId);
                intent.putExtra("subject_id", strSubjectId);
                startActivity(intent);
            }
        });
        linearLaySolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first tap shows the current question's solution HTML, with images loaded
                // through an image getter bound to the question view. The next tap hides and
                // clears it.
                if (solCount == 0) {
                    htmlSolution.setVisibility(View.VISIBLE);
                    htmlSolution.setHtml(practiceQuestionModel.getAll_question().get(curentuIndex).getSolution(), new HtmlHttpImageGetter(htmlQues));
                    solCount = 1;

                } else {
                    solCount = 0;
                    htmlSolution.setVisibility(View.INVISIBLE);
                    htmlSolution.setHtml("");

                }
            }

        });

        //===========next butron
        linearLayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moving on always hides the solution panel and resets its toggle, so the next
                // question opens with the solution closed.
                htmlSolution.setVisibility(View.INVISIBLE);
                htmlSolution.setHtml("");
                solCount = 0;

                System.out.println("attempted anslist" + practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer());
                System.out.println("strAttemptedAns" + strAttemptedAns);

                // Cleared here and set again by setUi for the new question, so the skip check in
                // the option handlers only sees the state of the question actually on screen.
                strPrevSkipp = "";
                // The index moves first, so the question being left is at curentuIndex - 1 in the
                // block below. AppConstants.quesStartIndex is kept equal to the new index even
                // when it runs one past the end, for example 10 with 10 questions.
                curentuIndex++;
                AppConstants.quesStartIndex = curentuIndex;

                // Inside the list, the next question is loaded. One past the last question, the
                // index is moved back and the exit dialog opens instead.
                if (curentuIndex < practiceQuestionModel.getAll_question().size()) {

                    // The option and question views are emptied and the radios and backgrounds
                    // reset before setUi draws the next question, so content from the previous one
                    // does not linger.
                    htmlOpt4.setHtml("");
                    htmlOpt3.setHtml("");
                    htmlOpt2.setHtml("");
                    htmlOpt1.setHtml("");
                    htmlQues.setHtml("");


                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);

                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    //===checking for unattempted(skipp) question
                    if (practiceQuestionModel.getAll_question().get(curentuIndex - 1).getAttempted_answer() == null) {
                        //only for tracking unattempted question for pause dialog
                        AppConstants.skipQuesCount.put(practiceQuestionModel.getAll_question().get(curentuIndex - 1).getQuestion_id(), "skipp");
                        // The question being left had no answer, so it is counted as skipped once.
                        // Marking it "skipp" in the model stops a later pass from counting it
                        // again, and the null answer and null correctness send the log through the
                        // String overload.
                        skipQuesCount++;
                        practiceQuestionModel.getAll_question().get(curentuIndex - 1).setAttempted_answer("skipp");
                        accessLogPractice(practiceQuestionModel.getAll_question().get(curentuIndex - 1).getQuestion_id(), null, null);
                    }

                    //===options stay clickable only while the question is unanswered
                    if (practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer() == null) {
                        linearOption2.setClickable(true);
                        linearOption3.setClickable(true);
                        linearOption4.setClickable(true);
                        linearOption1.setClickable(true);
                    } else {
                        linearOption2.setClickable(false);
                        linearOption3.setClickable(false);
                        linearOption4.setClickable(false);
                        linearOption1.setClickable(false);
                    }


                    // setUi sets option clickability again from the question's stored answer, so
                    // its result is what holds after this handler.
                    setUi(curentuIndex, "next");
                    linearLayPrevious.setClickable(true);

                } else {
                    // Stepping back keeps curentuIndex on the last question, so returning from the
                    // exit dialog shows a valid question. The next button stays disabled until
                    // onResume re-enables it.
                    curentuIndex--;
                    linearLayNext.setClickable(false);
                    // Stopping the timer fixes count, which is sent below as the "time" extra.
                    timerThread.interrupt();
                    Intent intent = new Intent(context, PracticeExitDialog.class);

                    // Example: 10 questions with 6 correct, 2 wrong and 1 skipped give 1 not
                    // visited, the last question if it was never marked.
                    int notVisitedQues = (practiceQuestionModel.getAll_question().size()) - (CorrectAnsCount + wrongAnsCount + skipQuesCount);

                    System.out.println("total question count" + practiceQuestionModel.getAll_question().size());
                    intent.putExtra("CorrectAnsCount", CorrectAnsCount + "");
                    intent.putExtra("wrongAnsCount", wrongAnsCount + "");
                    intent.putExtra("unAttempted", skipQuesCount + "");
                    intent.putExtra("not_visited", notVisitedQues + "");
                    intent.putExtra("time", count + "");
                    intent.putExtra("course_type", strCourseType);
                    intent.putExtra("subject_id", strSubjectId);
                    intent.putExtra("chapter_id", strChapterId);
                    intent.putExtra("practice_quit", "practice_quit");
                    startActivity(intent);
                    System.out.println("current index when u click last next" + curentuIndex);

                }

                // Prints every key and then every value of the shared attempted-question map to
                // standard output after each next tap.
                for (String key : AppConstants.attemptedQues.keySet()) {
                    System.out.println("key: " + key);
                }

                for (String value : AppConstants.attemptedQues.values()) {
                    System.out.println("value: " + value);
                }

            }
        });
        //=============================================previous button
        linearLayPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The index is decremented first and checked afterwards. From question 0 it
                // becomes -1, fails the range check, and the else branch puts it back to 0 and
                // disables the previous button.
                curentuIndex = curentuIndex - 1;
                htmlSolution.setVisibility(View.INVISIBLE);
                solCount = 0;
                // Inside the range, the previous question's views are cleared and reset in the
                // same way as in the next handler before setUi redraws them.
                if (curentuIndex >= 0 && curentuIndex < practiceQuestionModel.getAll_question().size()) {

                    htmlOpt4.setHtml("");
                    htmlOpt3.setHtml("");
                    htmlOpt2.setHtml("");
                    htmlOpt1.setHtml("");
                    htmlQues.setHtml("");

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);

                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    System.out.println("attempted answer in previou=" + practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer());

                    if (practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer() != null) {
                        if (practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer().equalsIgnoreCase("skipp")) {
                            linearOption2.setClickable(true);
                            linearOption3.setClickable(true);
                            linearOption4.setClickable(true);
                            linearOption1.setClickable(true);
                        }
                    } else {
                        linearOption2.setClickable(false);
                        linearOption3.setClickable(false);
                        linearOption4.setClickable(false);
                        linearOption1.setClickable(false);
                    }


                    // setUi sets option clickability again from the stored answer, so its result
                    // is what holds after this handler, and the next button is re-enabled because
                    // a later question exists.
                    setUi(curentuIndex, "previous");
                    linearLayNext.setClickable(true);
                } else {
                    // At the first question, previous is disabled, next stays enabled and the
                    // index is restored to where it was.
                    linearLayPrevious.setClickable(false);
                    linearLayNext.setClickable(true);
                    curentuIndex = curentuIndex + 1;
                }
            }
        });


        linearOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getText returns the rendered option text without HTML tags; this form goes into
                // listSelectedOpt and the shared attempted map. The model instead stores the raw
                // option string from getOption1.
                String optino1 = htmlOpt1.getText().toString();
                System.out.println("optino 1=" + optino1);
                System.out.println("correct answer on click of option1" + correctAns);
                System.out.println("question index=" + curentuIndex);
                // The correct answer is read from the model on every tap, so it always belongs to
                // the question at curentuIndex.
                correctAns = practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer();
                // Storing the raw option string as the attempted answer lets setUi later match it
                // against getCorrectanswer and the four options when the question is revisited.
                practiceQuestionModel.getAll_question().get(curentuIndex).setAttempted_answer(practiceQuestionModel.getAll_question().get(curentuIndex).getOption1());
                // Disabling all four options allows one answer per question. setUi keeps them
                // disabled on later visits unless the stored answer is "skipp".
                linearOption2.setClickable(false);
                linearOption3.setClickable(false);
                linearOption4.setClickable(false);
                linearOption1.setClickable(false);
                strAttemptedAns = optino1;
                listSelectedOpt.add(optino1);
                AppConstants.quesCurrentIndexPractc = curentuIndex;
                // The shared map is keyed by question id, so answering the same question again
                // replaces its entry instead of adding one.
                AppConstants.attemptedQues.put(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), htmlOpt1.getText().toString());

                // If the question was drawn while marked "skipp", it moves out of the skip tally.
                // Example: with skip at 2, answering a revisited skipped question lowers it to 1
                // before correct or wrong is increased.
                if (strPrevSkipp != null)
                    if (strPrevSkipp.equalsIgnoreCase("skipp"))
                        skipQuesCount = skipQuesCount - 1;
                int sumOfVariousSets = CorrectAnsCount + wrongAnsCount + skipQuesCount;

                if (sumOfVariousSets == practiceQuestionModel.getAll_question().size())
                    skipQuesCount = skipQuesCount - 1;


                // Both option and correct answer are compared case-insensitively, so "Paris"
                // matches "paris". The model's option text must be non-null, since
                // equalsIgnoreCase is called on it.
                if (practiceQuestionModel.getAll_question().get(curentuIndex).getOption1().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer())) {
                    imgOption1.setImageResource(R.drawable.radio_button_green);
                    ansState = true;
                    CorrectAnsCount++;

                    linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);

                } else {
                    correctAns = practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer();
                    ansState = false;

                    wrongAnsCount++;
                    imgOption1.setImageResource(R.drawable.radio_button_red);
                    linearOption1.setBackgroundResource(R.drawable.fent_opt_select_red);
                    // On a wrong answer, the first other option whose text equals the correct
                    // answer, ignoring case, is also marked green. If none matches, or there is no
                    // correct answer, only the red mark shows.
                    if (correctAns != null) {
                        if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption2())) {
                            imgOption2.setImageResource(R.drawable.radio_button_green);
                            linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption3())) {
                            imgOption3.setImageResource(R.drawable.radio_button_green);
                            linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption4())) {
                            imgOption4.setImageResource(R.drawable.radio_button_green);
                            linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);
                        }
                    }

                }
                // ansState is a boolean, so this goes to the boolean overload, and is_correct is
                // sent as true or false.
                accessLogPractice(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer(), ansState);

            }
        });
        linearOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                correctAns = practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer();
                // Option 2 follows the same steps as option 1: record the raw answer, lock the
                // options, store the rendered text, adjust the skip tally, then colour and log.
                practiceQuestionModel.getAll_question().get(curentuIndex).setAttempted_answer(practiceQuestionModel.getAll_question().get(curentuIndex).getOption2());
                linearOption2.setClickable(false);
                linearOption3.setClickable(false);
                linearOption4.setClickable(false);
                linearOption1.setClickable(false);
                String optino2 = htmlOpt2.getText().toString();
                strAttemptedAns = optino2;
                listSelectedOpt.add(optino2);
                AppConstants.quesCurrentIndexPractc = curentuIndex;
                System.out.println("optino 2=" + optino2);
                System.out.println("correct answer on click of option2" + correctAns);
                System.out.println("question index=" + curentuIndex);
                // Same skip-to-answered transfer as for option 1: a question shown while marked
                // "skipp" is taken out of the skip tally before it is scored.
                if (strPrevSkipp != null)
                    if (strPrevSkipp.equalsIgnoreCase("skipp"))
                        skipQuesCount = skipQuesCount - 1;
                AppConstants.attemptedQues.put(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), htmlOpt2.getText().toString());


                // A match counts as correct; otherwise option 2 turns red and options 1, 3 and 4
                // are checked in that order for the correct answer.
                if (practiceQuestionModel.getAll_question().get(curentuIndex).getOption2().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer())) {
                    imgOption2.setImageResource(R.drawable.radio_button_green);
                    linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);
                    ansState = true;
                    CorrectAnsCount++;
                } else {
                    imgOption2.setImageResource(R.drawable.radio_button_red);
                    linearOption2.setBackgroundResource(R.drawable.fent_opt_select_red);

                    ansState = false;


                    wrongAnsCount++;


                    if (correctAns != null) {
                        if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption1())) {
                            imgOption1.setImageResource(R.drawable.radio_button_green);
                            linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);
                            
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption3())) {
                            imgOption3.setImageResource(R.drawable.radio_button_green);
                            linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption4())) {
                            imgOption4.setImageResource(R.drawable.radio_button_green);
                            linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);
                        }
                    }

                }
                // Logs the answer for this question with its correctness through the boolean
                // overload.
                accessLogPractice(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer(), ansState);
            }
        });
        linearOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                correctAns = practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer();
                linearOption2.setClickable(false);
                linearOption3.setClickable(false);
                linearOption4.setClickable(false);
                linearOption1.setClickable(false);
                String optino3 = htmlOpt3.getText().toString();
                strAttemptedAns = optino3;
                AppConstants.quesCurrentIndexPractc = curentuIndex;
                listSelectedOpt.add(optino3);

                System.out.println("optino 3=" + optino3);
                System.out.println("correct answer on click of option3" + correctAns);
                System.out.println("question index=" + curentuIndex);
                if (strPrevSkipp != null)
                    if (strPrevSkipp.equalsIgnoreCase("skipp"))
                        skipQuesCount = skipQuesCount - 1;
                AppConstants.attemptedQues.put(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), htmlOpt3.getText().toString());
                // Here the model's attempted answer is written after the shared map is updated but
                // before scoring, so setUi and the log both see option 3's raw text.
                practiceQuestionModel.getAll_question().get(curentuIndex).setAttempted_answer(practiceQuestionModel.getAll_question().get(curentuIndex).getOption3());
                if (practiceQuestionModel.getAll_question().get(curentuIndex).getOption3().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer())) {
                    imgOption3.setImageResource(R.drawable.radio_button_green);
                    linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);
                    ansState = true;
                    CorrectAnsCount++;

                } else {
                    imgOption3.setImageResource(R.drawable.radio_button_red);
                    linearOption3.setBackgroundResource(R.drawable.fent_opt_select_red);
                    ansState = false;
                    wrongAnsCount++;
                    if (correctAns != null) {
                        if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption2())) {
                            imgOption2.setImageResource(R.drawable.radio_button_green);
                            linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption1())) {
                            imgOption1.setImageResource(R.drawable.radio_button_green);
                            linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption4())) {
                            imgOption4.setImageResource(R.drawable.radio_button_green);
                            linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);
                        }
                    }
                }
                accessLogPractice(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer(), ansState);
            }
        });
        linearOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Option 4 repeats the same answer, lock, skip-adjust, score and log steps for the
                // fourth option.
                correctAns = practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer();
                linearOption2.setClickable(false);
                linearOption3.setClickable(false);
                linearOption4.setClickable(false);
                linearOption1.setClickable(false);
                String optino4 = htmlOpt4.getText().toString();
                strAttemptedAns = optino4;
                listSelectedOpt.add(optino4);
                AppConstants.quesCurrentIndexPractc = curentuIndex;
                if (strPrevSkipp != null)
                    if (strPrevSkipp.equalsIgnoreCase("skipp"))
                        skipQuesCount = skipQuesCount - 1;

                // The raw fourth option is stored as the attempted answer before scoring, so the
                // log call below sends it.
                practiceQuestionModel.getAll_question().get(curentuIndex).setAttempted_answer(practiceQuestionModel.getAll_question().get(curentuIndex).getOption4());
                System.out.println("question index=" + curentuIndex);
                System.out.println("optino 4=" + optino4);
                System.out.println("correct answer on click of option4" + correctAns);
                System.out.println("correct answ=" + practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer());
                AppConstants.attemptedQues.put(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), htmlOpt4.getText().toString());
                // On a wrong answer, options 2, 3 and 1 are checked in that order for the correct
                // answer to mark it green.
                if (practiceQuestionModel.getAll_question().get(curentuIndex).getOption4().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getCorrectanswer())) {
                    imgOption4.setImageResource(R.drawable.radio_button_green);
                    linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);
                    ansState = true;
                    CorrectAnsCount++;

                } else {
                    imgOption4.setImageResource(R.drawable.radio_button_red);
                    linearOption4.setBackgroundColor(Color.parseColor("#fbeddf"));
                    ansState = false;
                    wrongAnsCount++;
                    if (correctAns != null) {
                        if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption2())) {
                            imgOption2.setImageResource(R.drawable.radio_button_green);
                            linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption3())) {
                            imgOption3.setImageResource(R.drawable.radio_button_green);
                            linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);
                        } else if (correctAns.equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption1())) {
                            imgOption1.setImageResource(R.drawable.radio_button_green);
                            linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);
                        }
                    }
                }
                // Logs the fourth-option answer and its correctness through the boolean overload.
                accessLogPractice(practiceQuestionModel.getAll_question().get(curentuIndex).getQuestion_id(), practiceQuestionModel.getAll_question().get(curentuIndex).getAttempted_answer(), ansState);
            }
        });
    }

    /**
     * Reports the elapsed practice seconds as a "PRACTICE" entry for the stored user id; the
     * string is whatever the caller passes, here count as text.
     */
    private void updateCoins(String timer) {

        UpdateCoinRequest updateCoinRequest = new UpdateCoinRequest();
        updateCoinRequest.setTime(timer);
        updateCoinRequest.setType("PRACTICE");
        updateCoinRequest.setUser_id(Preferences.getUserId());

        // enqueue runs the request asynchronously and delivers the result on Retrofit's callback,
        // so the pause handler goes on to open the popup without waiting for the reply.
        ApiClient.getApiClient().updateCoins(updateCoinRequest).enqueue(new Callback<UpdateCoinResponse>() {
            @Override
            public void onResponse(Call<UpdateCoinResponse> call, Response<UpdateCoinResponse> response) {
                if (response.body() != null) {
                    response.body().isStatus();
                }
            }

            @Override
            public void onFailure(Call<UpdateCoinResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Draws the question at position into the bound views and sets option clickability from its
     * stored attempted answer. The caller must pass an index inside getAll_question(), or get
     * throws.
     */
    void setUi(int position, String from) {
        System.out.println("value of currentIndex in setUi" + curentuIndex);
        String questionID = practiceQuestionModel.getAll_question().get(position).getQuestion_id();
        // The stored answer is copied into strPrevSkipp so the option handlers know whether a
        // skipped question is being answered.
        strPrevSkipp = practiceQuestionModel.getAll_question().get(position).getAttempted_answer();
        //===null checking ui status
        if (practiceQuestionModel.getAll_question().get(position).getAttempted_answer() == null) {
            // Each HtmlTextView gets its own HtmlHttpImageGetter, so images referenced in the HTML
            // are fetched and drawn into that view.
            htmlQues.setHtml(practiceQuestionModel.getAll_question().get(position).getQuestion(), new HtmlHttpImageGetter(htmlQues));
            htmlOpt1.setHtml(practiceQuestionModel.getAll_question().get(position).getOption1(), new HtmlHttpImageGetter(htmlOpt1));
            htmlOpt2.setHtml(practiceQuestionModel.getAll_question().get(position).getOption2(), new HtmlHttpImageGetter(htmlOpt2));
            htmlOpt3.setHtml(practiceQuestionModel.getAll_question().get(position).getOption3(), new HtmlHttpImageGetter(htmlOpt3));
            htmlOpt4.setHtml(practiceQuestionModel.getAll_question().get(position).getOption4(), new HtmlHttpImageGetter(htmlOpt4));
            // Labels are 1-based, so position 4 shows "Q. 5".
            txtQuesCount.setText("Q. " + String.valueOf(position + 1));
            linearOption1.setClickable(true);
            linearOption2.setClickable(true);
            linearOption3.setClickable(true);
            linearOption4.setClickable(true);
        } else {

            htmlQues.setHtml(practiceQuestionModel.getAll_question().get(position).getQuestion(), new HtmlHttpImageGetter(htmlQues));
            htmlOpt1.setHtml(practiceQuestionModel.getAll_question().get(position).getOption1(), new HtmlHttpImageGetter(htmlOpt1));
            htmlOpt2.setHtml(practiceQuestionModel.getAll_question().get(position).getOption2(), new HtmlHttpImageGetter(htmlOpt2));
            htmlOpt3.setHtml(practiceQuestionModel.getAll_question().get(position).getOption3(), new HtmlHttpImageGetter(htmlOpt3));
            htmlOpt4.setHtml(practiceQuestionModel.getAll_question().get(position).getOption4(), new HtmlHttpImageGetter(htmlOpt4));
            txtQuesCount.setText("Q. " + String.valueOf(position + 1));
            // A stored answer equal to the correct one turns the matching option green and resets
            // the other three. Otherwise the stored answer is matched against the options to turn
            // that one red, and the option equal to the correct answer turns green.
            if (practiceQuestionModel.getAll_question().get(position).getAttempted_answer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getCorrectanswer())) {
                if (practiceQuestionModel.getAll_question().get(position).getOption1().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getAttempted_answer())) {
                    imgOption1.setImageResource(R.drawable.radio_button_green);
                    linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));


                } else if (practiceQuestionModel.getAll_question().get(position).getOption2().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getAttempted_answer())) {
                    imgOption2.setImageResource(R.drawable.radio_button_green);
                    linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);
                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getOption3().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getAttempted_answer())) {
                    imgOption3.setImageResource(R.drawable.radio_button_green);
                    linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getOption4().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getAttempted_answer())) {
                    imgOption4.setImageResource(R.drawable.radio_button_green);
                    linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption1.setImageResource(R.drawable.radio_);
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else if (practiceQuestionModel.getAll_question().get(position).getAttempted_answer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption1())) {
                imgOption1.setImageResource(R.drawable.radio_button_red);
                linearOption1.setBackgroundResource(R.drawable.fent_opt_select_red);
                if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption2())) {
                    imgOption2.setImageResource(R.drawable.radio_button_green);
                    linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption3())) {
                    imgOption3.setImageResource(R.drawable.radio_button_green);
                    linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption4())) {
                    imgOption4.setImageResource(R.drawable.radio_button_green);
                    linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption3.setImageResource(R.drawable.radio_);
                    imgOption2.setImageResource(R.drawable.radio_);
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else if (practiceQuestionModel.getAll_question().get(position).getAttempted_answer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption2())) {
                imgOption2.setImageResource(R.drawable.radio_button_red);
                linearOption2.setBackgroundResource(R.drawable.fent_opt_select_red);
                if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer() != null) {
                    if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption1())) {
                        imgOption1.setImageResource(R.drawable.radio_button_green);
                        linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);

                        imgOption3.setImageResource(R.drawable.radio_);
                        imgOption4.setImageResource(R.drawable.radio_);
                        linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption3())) {
                        imgOption3.setImageResource(R.drawable.radio_button_green);
                        linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);

                        imgOption1.setImageResource(R.drawable.radio_);
                        imgOption4.setImageResource(R.drawable.radio_);
                        linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption4())) {
                        imgOption4.setImageResource(R.drawable.radio_button_green);
                        linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);

                        imgOption3.setImageResource(R.drawable.radio_);
                        imgOption1.setImageResource(R.drawable.radio_);
                        linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            } else if (practiceQuestionModel.getAll_question().get(position).getAttempted_answer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption3())) {
                imgOption3.setImageResource(R.drawable.radio_button_red);
                linearOption3.setBackgroundResource(R.drawable.fent_opt_select_red);
                if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption1())) {
                    imgOption1.setImageResource(R.drawable.radio_button_green);
                    linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption2())) {
                    imgOption2.setImageResource(R.drawable.radio_button_green);
                    linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption4.setImageResource(R.drawable.radio_);

                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption4())) {
                    imgOption4.setImageResource(R.drawable.radio_button_green);
                    linearOption4.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption2.setImageResource(R.drawable.radio_);
                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            } else if (practiceQuestionModel.getAll_question().get(position).getAttempted_answer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(curentuIndex).getOption4())) {
                imgOption4.setImageResource(R.drawable.radio_button_red);
                linearOption4.setBackgroundResource(R.drawable.fent_opt_select_red);

                if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption1())) {
                    imgOption1.setImageResource(R.drawable.radio_button_green);
                    linearOption1.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption2.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption2())) {
                    imgOption2.setImageResource(R.drawable.radio_button_green);
                    linearOption2.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption3.setImageResource(R.drawable.radio_);
                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (practiceQuestionModel.getAll_question().get(position).getCorrectanswer().equalsIgnoreCase(practiceQuestionModel.getAll_question().get(position).getOption3())) {
                    imgOption3.setImageResource(R.drawable.radio_button_green);
                    linearOption3.setBackgroundResource(R.drawable.fent_opt_select_green);

                    imgOption1.setImageResource(R.drawable.radio_);
                    imgOption2.setImageResource(R.drawable.radio_);
                    linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
            // A stored answer of "skipp" keeps all four options clickable so a skipped question
            // can still be answered; any other stored answer locks them.
            if (practiceQuestionModel.getAll_question().get(position).getAttempted_answer().equalsIgnoreCase("skipp")) {
                linearOption1.setClickable(true);
                linearOption2.setClickable(true);
                linearOption3.setClickable(true);
                linearOption4.setClickable(true);

            } else {
                linearOption1.setClickable(false);
                linearOption2.setClickable(false);
                linearOption3.setClickable(false);
                linearOption4.setClickable(false);

            }
        }
    }

    /**
     * Background counter thread. It is replaced by startTimer whenever onResume finds the old one
     * stopped.
     */
    Thread timerThread;

    private void startTimer() {

        // The loop sleeps one second and then posts an increment to the UI thread, so count is
        // only read and written on the UI thread and approximates elapsed seconds, for example
        // about 120 after two minutes.
        timerThread = new Thread() {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    try {

                        Thread.sleep(1000);
                        QuestionActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                count = count + 1;
                            }
                        });

                    } catch (InterruptedException e) {
                        // Catching InterruptedException clears the thread's interrupted flag, so
                        // calling interrupt() here sets it again and the while condition ends the
                        // loop. Without this, an interrupt during sleep would leave the thread
                        // counting.
                        e.printStackTrace();
                        interrupt();
                    }
                }
            }
        };

        timerThread.start();

    }

    /**
     * Next is re-enabled because the end-of-list path disables it before opening the exit dialog.
     * The timer is restarted only if the old thread was interrupted or has ended, so the first
     * resume after onCreate does not start a second counter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        linearLayNext.setClickable(true);
        if (timerThread.isInterrupted() || !timerThread.isAlive()) startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting the timer on destroy ends its loop, so it no longer posts increments to
        // this activity.
        timerThread.interrupt();
    }

    /**
     * Logs an answered question. is_correct carries the boolean result, and last_timing is the
     * chronometer's visible text, for example "01:30" after ninety seconds.
     */
    void accessLogPractice(String accessId, String questionAttemptedAnswer, boolean answer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_id", accessId);
            jsonObject.put("attempted_answer", questionAttemptedAnswer);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("last_timing", (simpleChronometer.getText()));
            jsonObject.put("is_correct", answer);
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
        APIRestManager apiRestManager = new APIRestManager();
        // Posts the entry through APIRestManager. On success, the parsed GenralModel replaces
        // genralModel; on error, the message is shown as a long toast.
        apiRestManager.postObjectAPI(QuestionActivity.this, "https://203.0.113.10:6161/access_log_practice", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                genralModel = (GenralModel) object;
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Overload used for skipped questions. A null third argument cannot bind to boolean, so the
     * calls with (id, null, null) resolve here.
     */
    void accessLogPractice(String accessId, String questionAttemptedAnswer, String answer) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_id", accessId);
            // org.json's put removes a key when given null, so a skip entry carries only
            // access_id, student_id and last_timing, without attempted_answer or is_correct.
            jsonObject.put("attempted_answer", questionAttemptedAnswer);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("last_timing", (simpleChronometer.getText()));
            jsonObject.put("is_correct", answer);
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postObjectAPI(QuestionActivity.this, "https://203.0.113.10:6161/access_log_practice", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                genralModel = (GenralModel) object;
            }

            @Override
            public void onError(String error) {
                Toast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Must run after ButterKnife.bind and before clickuListener and startTimer: it sets context,
     * creates the empty collections and, when a model is supplied, draws the first question.
     */
    void init() {
        context = this;
        genralModel = new GenralModel();
        listSelectedOpt = new ArrayList<>();
        practiceQuestionModel = new PracticeQuestionModel();

        // The subject and chapter ids are kept for the pause popup, the exit dialog and the quit
        // request.
        if (getIntent() != null)
            if (getIntent().getStringExtra("subject_id") != null)
                strSubjectId = getIntent().getStringExtra("subject_id");
        if (getIntent().getStringExtra("chapter_id") != null)
            strChapterId = getIntent().getStringExtra("chapter_id");
        if (getIntent() != null && getIntent().getStringExtra("question_model") != null) {
            // The chronometer that supplies last_timing starts only when a question model is
            // present.
            simpleChronometer.start();
            // The model's start_index, correct, wrong and skip_question strings must hold decimal
            // integers, or Integer.parseInt throws and the activity fails during creation.
            // Example: start_index "3" opens on the fourth question.
            practiceQuestionModel = new Gson().fromJson(getIntent().getStringExtra("question_model"), PracticeQuestionModel.class);
            curentuIndex = Integer.parseInt(practiceQuestionModel.getStart_index());
            AppConstants.quesStartIndex = Integer.parseInt(practiceQuestionModel.getStart_index());
            CorrectAnsCount = Integer.parseInt(practiceQuestionModel.getCorrect());
            wrongAnsCount = Integer.parseInt(practiceQuestionModel.getWrong());
            skipQuesCount = Integer.parseInt(practiceQuestionModel.getSkip_question());
            // Draws the starting question; start_index must be within the question list.
            setUi(curentuIndex, "api_hit");
            System.out.println("size of practiceQuestionModel" + practiceQuestionModel.getAll_question().size());
            curentuIndex = Integer.parseInt(practiceQuestionModel.getStart_index());
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It asks for confirmation, and only "Yes" sends
        // the quit request; "No" just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Closing Activity")
                .setMessage("Are you sure you want to End Practice?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendQuitAnalysisToServer();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Sends the student, course type, subject and chapter ids as a quit record. The screen only
     * closes if the server replies with the expected state.
     */
    void sendQuitAnalysisToServer() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("student_id" + Preferences.getUserId());
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("course_type", strCourseType);
            jsonObject.put("subject_id", strSubjectId);
            jsonObject.put("chapter_id", strChapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager apiRestManager = new APIRestManager();
        // The request runs through APIRestManager with context as the caller, and the response is
        // parsed into GenralModel.
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/Practise_Quit", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                System.out.println("I m in uOtpuuVerification");
                genralModel = (GenralModel) object;
                // Only a state of "002" opens the chapter list with the same course, chapter and
                // subject ids; any other state leaves the user on this question.
                if (genralModel.getState().equalsIgnoreCase("002")) {
                    Intent intent = new Intent(context, PracticeTestChapterListActivity.class);
                    intent.putExtra("course_type", strCourseType);
                    intent.putExtra("chapter_id", strChapterId);
                    intent.putExtra("subject_id", strSubjectId);
                    startActivity(intent);
                    // The shared start index is reset to 0 before this activity finishes.
                    AppConstants.quesStartIndex = 0;
                    finish();


                }
                genralModel.getState().equalsIgnoreCase("001");
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
