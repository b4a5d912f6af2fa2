/*
 * Shows the activity_analysis layout and adds no behavior of its own; the back override just runs
 * the default back handling.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;

public class AnalysisActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
