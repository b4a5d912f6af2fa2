/*
 * Shows a full-screen waiting screen for a live test result and enables the show-result button
 * once the result is available. init() reads a JSON-encoded LiveTestQuitModel from the
 * "live_test_quit" intent extra with Gson and fills in the result date. If the remaining time is
 * positive, setCountDownInHour() starts a timer whose ticks write the shared hours, minutes and
 * seconds fields and draw the timer text. The click listener reads those same fields, or a
 * remaining time of "0", to decide whether to open LiveTestResultAnalysis with the test id.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.LiveTestQuitModel;
import com.google.gson.Gson;

public class ShowLiveTestResult extends AppCompatActivity {

    @BindView(R.id.txt_show_result)
    TextView txtShowResult;
    @BindView(R.id.txt_result_date)
    TextView txtResultDate;
    @BindView(R.id.txt_timer)
    TextView txtTimer;

    Context context;
    LiveTestQuitModel liveTestQuitModel;
    int hours;
    int minutes;
    int seconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.show_result);
        // Binding has to come before init(), which writes to the bound TextViews.
        ButterKnife.bind(this);
        init();
    }

    void init()
    {
        context = this;
        if (getIntent()!=null)
        {
            String quitString = getIntent().getStringExtra("live_test_quit");
            // If the extra is missing, fromJson gets null and the model stays null, so the setup
            // block below is skipped.
            liveTestQuitModel = new Gson().fromJson(quitString, LiveTestQuitModel.class);
        }
        if (liveTestQuitModel!=null)
        {
            if (liveTestQuitModel.getResult_date()!=null)
            {
                txtResultDate.setText(liveTestQuitModel.getResult_date());
            }
            // The remaining time is a numeric string, and Integer.parseInt throws
            // NumberFormatException for anything else. A negative value matches none of the
            // branches, so the button keeps its layout state.
            if (liveTestQuitModel.getResult_remaining_time()!=null && Integer.parseInt(liveTestQuitModel.getResult_remaining_time())>0)
            {
                setCountDownInHour(Integer.parseInt(liveTestQuitModel.getResult_remaining_time()));
            }
            else if (liveTestQuitModel.getResult_remaining_time()!=null && Integer.parseInt(liveTestQuitModel.getResult_remaining_time())==0)
            {
                txtShowResult.setBackgroundResource(R.drawable.green_background_capsule);
                txtShowResult.setClickable(true);
            }
            else if (liveTestQuitModel.getResult_remaining_time()==null)
            {
                txtShowResult.setClickable(false);
            }
        }
        txtShowResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These fields stay 0 if no countdown ran, so this branch needs a tick that
                // rounded up to exactly one second; otherwise only a remaining time of "0" opens
                // the analysis.
                if (hours==0 && (minutes==0 || minutes==0) && (seconds==1 || seconds==1))
                {
                    Intent intent = new Intent(context,LiveTestResultAnalysis.class);
                    intent.putExtra("test_id",liveTestQuitModel.getTest_id());
                    startActivity(intent);
                }
                else if ("0".equalsIgnoreCase(liveTestQuitModel.getResult_remaining_time()))
                {
                    Intent intent = new Intent(context,LiveTestResultAnalysis.class);
                    intent.putExtra("test_id",liveTestQuitModel.getTest_id());
                    startActivity(intent);
                }
                else {
                    Toast.makeText(context,"Wait Untill Result Display",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    void setCountDownInHour(final int resutDateMillis)
    {
        // The remaining time is used directly as milliseconds, with one tick per second.
        new CountDownTimer(resutDateMillis, 1000) {

            public void onTick(long millisUntilFinished) {

                // split the remaining time into hours, minutes and seconds
                seconds =(int)((millisUntilFinished+999)/1000);
                hours = seconds/3600;
                seconds = seconds-hours*60*60;
                minutes = seconds/60;
                seconds = seconds-minutes*60;

                txtTimer.setText(hours+" : "+minutes+":"+seconds);
                // This fires on the tick showing 0:0:1, turning the button green and clickable
                // before the timer ends.
                if (hours==0 && (minutes==0 || minutes==0) && (seconds==1 || seconds==1))
                {
                    txtShowResult.setBackgroundResource(R.drawable.green_background_capsule);
                    txtShowResult.setClickable(true);
                    Toast.makeText(context,"time to see Result",Toast.LENGTH_SHORT).show();
                }
            }
            public void onFinish() {

            }
        }.start();

    }

}
