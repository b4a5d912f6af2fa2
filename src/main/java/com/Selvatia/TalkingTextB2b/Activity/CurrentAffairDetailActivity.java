/*
 * Shows one news item that is passed entirely through intent extras: the title goes to the
 * toolbar, the image at "path" is loaded with Picasso, and "desc" is rendered as HTML. ButterKnife
 * binds the image and HTML views before init fills them.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.squareup.picasso.Picasso;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CurrentAffairDetailActivity extends CustomToolbar {
    private static final String TAG = "NewsDetailActivity";
    @BindView(R.id.html_news)
    HtmlTextView htmlTextViewNews;
    @BindView(R.id.img_news)
    ImageView imgNews;
    String strDeascription, strActivityName, strImgUrl;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_current_affair_detail);

        ButterKnife.bind(this);
        init();
    }

    void init() {
        context = this;
        // Without a title nothing is filled in at all, including the image and description, so the
        // inner title check always passes.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            if (getIntent().getStringExtra("title") != null) {
                setUpToolBar(getIntent().getStringExtra("title"));
            }
            if (getIntent().getStringExtra("path") != null) {
                // Picasso loads the image asynchronously and places it in the view when it
                // arrives.
                Picasso.with(context).load(getIntent().getStringExtra("path")).into(imgNews);
            }
            if (getIntent().getStringExtra("desc") != null) {
                htmlTextViewNews.setHtml(getIntent().getStringExtra("desc"));
            }
        }
    }
}
