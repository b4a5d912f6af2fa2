/*
 * Shows a window that asks for a star rating and a written review of one video and posts them to
 * the server. onCreate binds the views, sizes the window to 90% of the screen width and 34% of its
 * height, and init reads the video id from the intent and sets up the listeners. The rating bar's
 * listener keeps the latest rating as a string. Submit sends that rating with the video id, the
 * stored user id and the review text. The window closes on success, on error, or on Not now.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoReviewAndRating extends AppCompatActivity {
    Context context;
    GenralModel genralModel;
    /**
     * strRating stays null until the user moves the rating bar, and Android's JSONObject.put then
     * drops the rating key from the request.
     */
    String strRating, strVideoId;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_not_now)
    Button btnNotNow;
    @BindView(R.id.video_rating)
    RatingBar videoRatingBar;
    @BindView(R.id.edt_review)
    EditText edtReview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_review_and_rating);
        ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.getWindow().setWindowAnimations(R.anim.slide_down);
        init();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // For example, a 1080 x 1920 display gives a 972 x 652 window, because the cast drops the
        // fraction of 652.8.
        getWindow().setLayout((int) (width * 0.9), (int) (height * 0.34));
        init();
    }

    void init() {
        context = this;
        genralModel = new GenralModel();
        if (getIntent().getStringExtra("video_id") != null) {
            strVideoId = getIntent().getStringExtra("video_id");
        }
        btnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sentRatingDataToServer();
            }
        });
        videoRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                System.out.println("rating value" + ratingBar.getRating());
                // Stored as the float's text, so four stars gives "4.0", with the decimal kept.
                strRating = "" + ratingBar.getRating();
            }
        });


    }

    void sentRatingDataToServer() {
        JSONObject jsonObject = new JSONObject();
        try {
            Log.d("loggmee",Preferences.getUserId() );
            Log.d("loggmee", "" + strVideoId);
            // video_id is null when the intent had no such extra, and put then removes the key
            // instead of sending it.
            jsonObject.put("video_id", strVideoId);
            jsonObject.put("user_id", Preferences.getUserId());
            jsonObject.put("rating", strRating);
            if (edtReview.getText() != null) {
                jsonObject.put("reviews", edtReview.getText());
            } else {
                jsonObject.put("reviews", null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.1:6161/add_rating_reviews", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object responseObject) {
                // Success and error both close the screen, so a failed submit is not tried again
                // here.
                finish();

            }

            @Override
            public void onError(String error) {
                finish();
            }
        });
    }
}
