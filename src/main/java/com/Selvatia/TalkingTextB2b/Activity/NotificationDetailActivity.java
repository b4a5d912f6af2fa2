/*
 * Shows one notification full screen. It reads the JSON string extra "notification_model" and
 * parses it with Gson into a NotificationModel. From whichever fields are non-null it sets the
 * toolbar title from the headline, renders the description as HTML and loads the image with
 * Picasso. onCreate must set the layout and bind the views before init runs, because init writes
 * to the bound views.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.NotificationModel;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NotificationDetailActivity extends CustomToolbar {
    @BindView(R.id.html_news)
    HtmlTextView htmlTextViewNews;
    @BindView(R.id.img_news)
    ImageView imgNews;
    NotificationModel notificationModel;
    String strDeascription;String strActivityName,strImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(NotificationDetailActivity.this);

        init();
    }
    void init(){
        // This empty model is replaced by the Gson result on the next lines. A missing or "null"
        // extra gives a null model, which the check below skips entirely.
        notificationModel=new NotificationModel();
         String jsonMyObject = getIntent().getStringExtra("notification_model");
        Gson gson = new Gson();
        notificationModel = gson.fromJson(jsonMyObject, NotificationModel.class);

        if (notificationModel!=null) {
        // Each field is applied on its own, so a notification with only a description still shows
        // its text, with no title and no image.
        if (notificationModel.getHeadline()!=null){

            setUpToolBar(notificationModel.getHeadline());
        }
            if (notificationModel.getDescription()!=null) {
                htmlTextViewNews.setHtml(notificationModel.getDescription());

            }
            if (notificationModel.getImagess()!=null) {
                Picasso.with(getApplicationContext())
                        .load(notificationModel.getImagess())
                        .into(imgNews);

            }

        }

    }
}
