/*
 * Activity that only inflates the resume-practice-test layout; it holds no state and attaches no
 * listeners or data.
 */
package com.Selvatia.TalkingTextB2b.newActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;

public class ResumePracticeTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_practice_test);
    }
}
