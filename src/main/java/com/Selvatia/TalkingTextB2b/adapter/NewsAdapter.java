/*
 * Shows news items as a vertical list, with each row giving a headline and a plain-text
 * description from NewsModel. The list is held by reference and replaced as a whole through
 * updateAdapter, which redraws every row.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.NewsModel;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    Context context;
    ArrayList<NewsModel> newsModelArrayList;



    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearStarSubject;
        TextView txtNewsTitle,txtNewsDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Uses the same single_item_news layout as NewsCustomPagerAdapter but fills only these
            // two views.
            txtNewsTitle=itemView.findViewById(R.id.news_title);
            txtNewsDescription=itemView.findViewById(R.id.news_description);

        }

    }
    public NewsAdapter(Context context, ArrayList<NewsModel> newsModelArrayList) {
        this.context = context;
        this.newsModelArrayList = newsModelArrayList;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_item_news, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // setText shows the description as plain text, so any markup in it is not rendered, unlike
        // the pager adapter's setHtml.
        holder.txtNewsDescription.setText(newsModelArrayList.get(position).getDescription());
        holder.txtNewsTitle.setText(newsModelArrayList.get(position).getHeadline());

    }

    public void updateAdapter(Context context, ArrayList<NewsModel> newsModelArrayList){
        this.context = context;
        this.newsModelArrayList = newsModelArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so it must be non-null once the adapter is attached.
        return newsModelArrayList.size();
    }



}
