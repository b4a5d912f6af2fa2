/*
 * Shows the greeting layout and, when its continue button is tapped, opens BoardActivity and
 * closes itself.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.BoardActivity;
import com.Selvatia.TalkingTextB2b.R;

public class GreetingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting);
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GreetingActivity.this, BoardActivity.class));
                // Finishing after the launch removes this screen from the back stack, so Back from
                // the board screen does not return here.
                finish();
            }
        });
    }
}
