/*
 * Shows rating reviews in a RecyclerView: each row, inflated from single_item_rating, displays the
 * reviewer's full name, rating, review text and review date from one RatingArrayItem. The adapter
 * keeps the list it is given and reads it on each bind and count, so changes to that list appear
 * only after the adapter is notified.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.fetch_rating_reviews_appside.RatingArrayItem;

import java.util.List;

public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ViewHolder> {

    List<RatingArrayItem> ratingArray;
    Context context;

    public RatingAdapter(List<RatingArrayItem> ratingArray, Context context) {
        this.ratingArray = ratingArray;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_rating, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtUserName.setText(ratingArray.get(position).getFullname());
        holder.txtRating.setText(ratingArray.get(position).getRating());
        holder.txtComment.setText(ratingArray.get(position).getReviews());
        holder.txtRatingTime.setText(ratingArray.get(position).getReviewDate());
    }

    @Override
    public int getItemCount() {
        return ratingArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row in the constructor and reused on every bind, avoiding repeated
         * findViewById calls.
         */
        TextView txtUserName, txtRating, txtComment, txtRatingTime;

        public ViewHolder(View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txt_user_name);
            txtRating = itemView.findViewById(R.id.txt_rating);
            txtComment = itemView.findViewById(R.id.txt_comment);
            txtRatingTime = itemView.findViewById(R.id.txt_rating_time);
        }
    }
}
