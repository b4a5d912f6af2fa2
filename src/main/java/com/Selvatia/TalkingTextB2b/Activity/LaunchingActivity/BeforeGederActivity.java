/*
 * Shows a screen built only from the activity_before_geder layout, with no listeners, data or
 * navigation of its own.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;

public class BeforeGederActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_geder);
    }
}
