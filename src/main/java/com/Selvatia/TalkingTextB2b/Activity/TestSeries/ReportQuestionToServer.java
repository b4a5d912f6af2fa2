/*
 * Lets the user pick up to three reasons and a comment and send them as a report on one question.
 * onCreate makes the window full screen, sets the layout, wires the views in init, and then
 * shrinks the window to part of the screen. Each of the three reason TextViews toggles on tap and
 * holds its own label text in a reason field while selected, or null otherwise. Submit reads the
 * comment box and posts the question id, user id, reasons and comment, and the screen closes once
 * the server replies with success.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportQuestionToServer extends AppCompatActivity {

    Context context;

    GenralModel genralModel;
    /**
     * One tap counter per reason view: clickcount for unQ, clickcount2 for unI and clickcount3 for
     * wrQ. Each counter is only ever 0 or 1 between taps.
     */
    int clickcount = 0, clickcount2 = 0, clickcount3 = 0;
    String strQuesId;
    TextView unQ, wrQ, unI;
    Button sub;
    EditText comt;
    ImageButton back;
    /**
     * Each field holds a selected reason's label, or null when that reason is not selected.
     */
    String reason1;
    String reason2;
    String reason3;
    String comment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_report_question_to_server);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        init();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The window takes 90% of the screen width and 69% of its height. On a 1080 by 1920 screen
        // that gives 972 by 1324, because the int cast drops the fraction of 1324.8.
        getWindow().setLayout((int) (width * .9), (int) (height * .69));
        // context is set after init, but it is first read in reportQuestion, which runs only after
        // a submit tap, so it is set by then.
        context = this;

    }

    private void init() {

        genralModel = new GenralModel();

        // Without this extra strQuesId stays null, and put then leaves question_id out of the
        // body.
        if (getIntent().getStringExtra("question_id") != null) {
            strQuesId = getIntent().getStringExtra("question_id");
        }

        unQ = findViewById(R.id.unqustion);
        wrQ = findViewById(R.id.wrqustion);
        unI = findViewById(R.id.unqimage);
        sub = findViewById(R.id.submit);
        comt = findViewById(R.id.addcomment);
        back = findViewById(R.id.cancel);
        onclick();
    }

    void onclick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The comment is read at the moment of the tap, so everything typed up to then is
                // sent.
                comment = comt.getText().toString();
                reportQuestion(strQuesId);
            }
        });

        unI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps alternate. The first tap highlights the view and stores its label. The
                // second tap restores the normal background, resets the counter and clears the
                // reason, and a third tap selects it again.
                clickcount2++;
                if (clickcount2 == 1) {
                    unI.setBackgroundResource(R.drawable.popupafterclick);
                    reason2 = unI.getText().toString();
                } else if (clickcount2 == 2) {
                    unI.setBackgroundResource(R.drawable.popupcircle);
                    clickcount2 = 0;
                    reason2 = null;
                }
            }
        });

        unQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickcount++;
                if (clickcount == 1) {
                    unQ.setBackgroundResource(R.drawable.popupafterclick);
                    reason1 = unQ.getText().toString();
                } else if (clickcount == 2) {
                    unQ.setBackgroundResource(R.drawable.popupcircle);
                    clickcount = 0;
                    reason1 = null;
                }
            }
        });

        wrQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickcount3++;
                if (clickcount3 == 1) {
                    wrQ.setBackgroundResource(R.drawable.popupafterclick);
                    reason3 = wrQ.getText().toString();
                } else if (clickcount3 == 2) {
                    wrQ.setBackgroundResource(R.drawable.popupcircle);
                    clickcount3 = 0;
                    reason3 = null;

                }

            }
        });

    }

    private void reportQuestion(String strQuesId) {

        JSONObject object = new JSONObject();

        try {
            object.put("question_id", strQuesId);
            object.put("user_id", Preferences.getUserId());
            // JSONObject.put with a null value stores no key, so unselected reasons and a null
            // question id are simply absent from the body.
            object.put("reason_1", reason1);
            object.put("reason_2", reason2);
            object.put("reason_3", reason3);
            object.put("comment", comment);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        APIRestManager restManager = new APIRestManager();
        restManager.postObjectAPI(context, "https://203.0.113.10:6161/report_questions", GenralModel.class, object, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                genralModel = (GenralModel) object;
                // The screen closes only after a successful reply. On error it stays open with the
                // choices as they were.
                finish();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
