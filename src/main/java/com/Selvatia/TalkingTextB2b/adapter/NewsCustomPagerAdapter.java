/*
 * Pages through news items in a ViewPager, building each page's view on demand in instantiateItem
 * and removing it in destroyItem. A page shows the headline, the description rendered as HTML with
 * inline images fetched over HTTP, and a header image loaded by Picasso. Its read-more link opens
 * NewsDetailActivity and also copies the article into static AppConstants fields.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.NewsDetailActivity;
import com.Selvatia.TalkingTextB2b.modal.NewsModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NewsCustomPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater mLayoutInflater;
    ArrayList<NewsModel> newsModelArrayList;

    public NewsCustomPagerAdapter(Context context, ArrayList<NewsModel> newsModelArrayList) {
        this.context = context;
        this.newsModelArrayList = newsModelArrayList;
        // The inflater is taken once from the constructor's context; updateAdapter replaces
        // context but keeps this inflater.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void updateAdapter(Context context, ArrayList<NewsModel> newsModelArrayList){
        this.context = context;
        this.newsModelArrayList = newsModelArrayList;
        // notifyDataSetChanged alone does not rebuild pages already on screen, because
        // getItemPosition is not overridden and PagerAdapter then treats existing pages as
        // unchanged.
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return newsModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough; the
        // cast requires the layout's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly at the end.
        View itemView = mLayoutInflater.inflate(R.layout.single_item_news, container, false);

        TextView txtNewsTitle,txtReadMore;
        HtmlTextView txtNewsDescription;
        ImageView imgNews;

        LinearLayout linearLayoutNews = itemView.findViewById(R.id.linear_lay_news);
        txtNewsTitle=itemView.findViewById(R.id.news_title);
        txtReadMore=itemView.findViewById(R.id.txt_read_more);
        txtNewsDescription=itemView.findViewById(R.id.news_description);
        imgNews=itemView.findViewById(R.id.img_url_news);

        txtNewsTitle.setText(newsModelArrayList.get(position).getHeadline());
        // HtmlHttpImageGetter loads the images that the HTML refers to into this same view.
        txtNewsDescription.setHtml(newsModelArrayList.get(position).getDescription(), new HtmlHttpImageGetter(txtNewsDescription));
        Picasso.with(context).load(newsModelArrayList.get(position).getImage()).into(imgNews);
        // Pages without a description get no read-more listener, so tapping the link does nothing.
        if (newsModelArrayList.get(position).getDescription() != null) {
            final NewsModel news = newsModelArrayList.get(position);
            txtReadMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("activity_name", "news");
                    // Uses the article this page shows, even if updateAdapter has since replaced
                    // the list.
                    intent.putExtra("news_description", news.getDescription());
                    intent.putExtra("img", news.getImage());
                    intent.putExtra("title", news.getHeadline());
                    // These static fields are set before the activity starts, so any code that
                    // reads them afterwards sees this article.
                    AppConstants.strNotificationurl = news.getImage();
                    AppConstants.strNotificationTitle  = news.getHeadline();
                    AppConstants.strNotificationBody = news.getDescription();
                    context.startActivity(intent);
                }
            });
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added; the cast again assumes a LinearLayout
        // root.
        container.removeView((LinearLayout) object);
    }
}
