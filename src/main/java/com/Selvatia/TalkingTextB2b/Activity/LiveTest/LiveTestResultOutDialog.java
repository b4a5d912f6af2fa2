/*
 * Shows a small timed popup that counts down until a live test's result is ready, then opens the
 * result analysis screen for that test. init sizes the window to a fraction of the screen and
 * reads "test_id" and "remainig_time" from the intent. For a positive time it starts a countdown
 * that ticks once a second and updates the timer text on each tick.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestResultOutDialog extends AppCompatActivity {

    Context context;
    String strTestId, strRemainigTime;
    /**
     * Scratch values rewritten on every tick of the countdown.
     */
    int hours, minutes, seconds;

    @BindView(R.id.txt_timer)
    TextView txtTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_test_result_out_dialog);
        ButterKnife.bind(this);
        init();
    }

    void init() {
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        getWindow().setWindowAnimations(R.anim.slide_down);
        int width = display.widthPixels;
        int height = display.heightPixels;
        // On a 1080 by 1920 screen this gives a 972 by 556 window, since 1920 × 0.29 = 556.8 is
        // truncated to 556.
        int widthVal = (int) (width * 0.9);
        int heightVal = (int) (height * 0.29);
        getWindow().setLayout(widthVal, heightVal);

        context = this;
        if (getIntent() != null) {
            if (getIntent().getStringExtra("test_id") != null) {
                strTestId = getIntent().getStringExtra("test_id");
            }
            if (getIntent().getStringExtra("remainig_time") != null) {
                strRemainigTime = getIntent().getStringExtra("remainig_time");
            }
            // The remaining time is read as whole milliseconds. Zero or a negative value starts no
            // countdown, so the screen never moves on by itself.
            if (Integer.parseInt(strRemainigTime) > 0) {
                setCountDownInHour(Integer.parseInt(strRemainigTime), strTestId);
            }
        }
    }

    void setCountDownInHour(final int millis, final String strTestId) {
        // Runs for millis in total and ticks every 1000 ms.
        new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For example, 3725000
                // ms gives 3725 s, which is 1 hour with 125 s left, then 2 minutes with 5 s left.
                // It is shown as "1 : 2:5", with no zero padding.
                seconds = (int) (millisUntilFinished / 1000);
                hours = seconds / 3600;
                seconds = seconds - (hours * 60 * 60);
                minutes = seconds / 60;
                seconds = seconds - (minutes * 60);
                txtTimer.setText(hours + " : " + minutes + ":" + seconds);
                // The result screen opens from the tick whose display reads 0:0:1, when between
                // 1000 and 1999 ms remain, not from onFinish, which does nothing.
                if (hours == 0 && (minutes == 0 || minutes == 0) && (seconds == 1 || seconds == 1)) {
                    Intent intent = new Intent(context, LiveTestResultAnalysis.class);
                    intent.putExtra("test_id", strTestId);
                    startActivity(intent);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }
}
