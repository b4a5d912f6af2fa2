/*
 * Shows one HTML body and one image, both taken from intent extras; which extras are read depends
 * on activity_name, one of upcoming_event, news or testimonial_event. init collects the
 * description and image URL into fields and sets the toolbar title from the title extra. After all
 * branches it renders the HTML into the HtmlTextView and loads the image with Picasso. Nothing but
 * the image is fetched over the network.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.squareup.picasso.Picasso;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsDetailActivity extends CustomToolbar {
    @BindView(R.id.html_news)
    HtmlTextView htmlTextViewNews;
    @BindView(R.id.img_news)
    ImageView imgNews;
    Context context;
    String strDeascription,strImgUrl,strActivityName;
    private static final String TAG = "NewsDetailActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        init();
    }

    void init(){
        context=this;
        // Without activity_name, or with an unrecognised value, both fields stay null, no title is
        // set and the screen stays empty.
        if(getIntent()!=null && getIntent().getStringExtra("activity_name")!=null){
            strActivityName=getIntent().getStringExtra("activity_name");
            Log.d("strActivityName", strActivityName);
            // For upcoming events each extra is read on its own, so a missing description still
            // lets the title and image through.
            if(strActivityName.equalsIgnoreCase("upcoming_event")){
                if(getIntent().getStringExtra("upcoming_description")!=null){
                    strDeascription=getIntent().getStringExtra("upcoming_description");
                }
                if(getIntent().getStringExtra("title")!=null){
                    setUpToolBar(getIntent().getStringExtra("title"));
                }
                if(getIntent().getStringExtra("img")!=null){
                    strImgUrl=getIntent().getStringExtra("img");
                }
            }else if(strActivityName.equalsIgnoreCase("news")){
                // For news, the title and image are read only when news_description is present;
                // without it nothing is shown.
                if(getIntent().getStringExtra("news_description")!=null){
                    strDeascription=getIntent().getStringExtra("news_description");
                    if(getIntent().getStringExtra("title")!=null){
                        setUpToolBar(getIntent().getStringExtra("title"));
                    }
                    if(getIntent().getStringExtra("img")!=null){
                        strImgUrl=getIntent().getStringExtra("img");
                        Picasso.with(context).load(getIntent().getStringExtra("img")).into(imgNews);
                    }
                }
            }else if(strActivityName.equalsIgnoreCase("testimonial_event")){
                if(getIntent().getStringExtra("title")!=null){
                    setUpToolBar(getIntent().getStringExtra("title"));
                }
                // For testimonials the image URL is read only together with the description.
                if(getIntent().getStringExtra("testimonial_description")!=null){
                    strDeascription=getIntent().getStringExtra("testimonial_description");
                    strImgUrl=getIntent().getStringExtra("img");
                    Picasso.with(context).load(getIntent().getStringExtra("img")).into(imgNews);
                }
            }
        }
        System.out.println("description"+strDeascription);
        System.out.println("img url"+strImgUrl);
        // The HTML and image are applied after the branches, so each case only fills the two
        // fields; a null field leaves its view unchanged.
        if(strDeascription!=null){
            htmlTextViewNews.setHtml(strDeascription);
        }
        if(strImgUrl!=null){
            Picasso.with(context).load(strImgUrl).into(imgNews);
        }
    }
}
