/*
 * Shows a video's name and asks whether to resume or start over, then finishes with a result for
 * the activity that launched it. Both choices return RESULT_CODE with a "location" string extra.
 * Start over sends "0", and resume sends the position read from Preferences.getVideo1 when the
 * activity instance was created. The caller reads the name from the "videoname" extra it supplies
 * and parses the location back into a number.
 */
package com.Selvatia.TalkingTextB2b.expandable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

public class PlayerPopup extends AppCompatActivity {

    /**
     * Passed to setResult in place of RESULT_OK, so the caller must compare the result code
     * against this value.
     */
    public  static  final int RESULT_CODE=12;
    Context context;
    TextView txtvideoname,txtresume,txtstartover;
    String strvideoname;
    /**
     * Read once in the field initializer, before onCreate, so a position saved to preferences
     * after the instance is built is not seen.
     */
    long videopos= Preferences.getVideo1();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_item_resume_play);

        if(getIntent().getStringExtra("videoname")!=null){
           strvideoname= getIntent().getStringExtra("videoname");

        }
        // Runs after setContentView, because the findViewById calls in init need the inflated
        // layout.
        init();

    }

    void init(){
        txtvideoname=findViewById(R.id.video_name);
        txtvideoname.setText(strvideoname);
        txtresume=findViewById(R.id.txt_resume);
        txtstartover=findViewById(R.id.txt_start_over);

        txtstartover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String location ="0";
                    Intent intent = new Intent();
                    intent.putExtra("location",location);
                    setResult(RESULT_CODE,intent);
                    finish();

            }
        });
        txtresume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position travels as a string: a stored 45000 arrives as "45000" and must be
                // parsed back by the caller.
                String location =String.valueOf(videopos);
                    Intent intent = new Intent();
                    intent.putExtra("location",location);
                    setResult(RESULT_CODE,intent);
                    finish();
            }
        });
    }


}
