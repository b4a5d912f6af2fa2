/*
 * Base activity that supplies a shared toolbar. Subclasses call setUpToolBar after setContentView,
 * so that the title text and back image can be found in their layout.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;

public abstract class CustomToolbar extends AppCompatActivity {
    private static final String TAG = "CustomToolbar";
    ImageView imgBack, imgHome;
    TextView txtTitle;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void setUpToolBar(String title_val) {
        txtTitle = findViewById(R.id.txt_toolbar);
        imgBack = findViewById(R.id.img_back);
        // Pressing the back image acts like the system back action. If the layout lacks either
        // view, the resulting exception is caught and the toolbar is left unset.
        try {
            txtTitle.setText(title_val);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception npt) {

        }
    }

}
