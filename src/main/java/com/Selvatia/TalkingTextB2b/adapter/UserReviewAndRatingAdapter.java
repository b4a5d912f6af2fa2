/*
 * Lists user reviews in a RecyclerView and lets the user like or dislike each one. Binding copies
 * the review text, like and dislike counts, rating, user name and time into the row, each only
 * when non-null, and wires both thumb icons to sendLikeDisLikeReview. That method posts the vote
 * as JSON through APIRestManager. On a success response whose state matches, it swaps the two
 * icons on the same holder to show the chosen vote; errors show up as a toast.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.UserReviewAndRatingModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReviewAndRatingAdapter extends RecyclerView.Adapter<UserReviewAndRatingAdapter.ViewHolder> {

    Context context;
    ArrayList<UserReviewAndRatingModel> userReviewAndRatingModelArrayList;
    /**
     * Holds the most recent vote response; each call to sendLikeDisLikeReview overwrites it.
     */
    GenralModel genralModel;

    public UserReviewAndRatingAdapter(Context context, ArrayList<UserReviewAndRatingModel> userReviewAndRatingModelArrayList) {
        this.userReviewAndRatingModelArrayList = userReviewAndRatingModelArrayList;
        this.context = context;
    }

    /**
     * Replaces the list and the context and asks for a full rebind; the new list must be non-null
     * because getItemCount reads its size.
     */
    public void updateAdapter(Context context, ArrayList<UserReviewAndRatingModel> userReviewAndRatingModelArrayList) {
        this.userReviewAndRatingModelArrayList = userReviewAndRatingModelArrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_user_reviews_and_rating,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (userReviewAndRatingModelArrayList != null) {
            // Each text view is set only when its model value is non-null.
            if (userReviewAndRatingModelArrayList.get(position).getRating_review() != null) {
                holder.txtComment.setText(userReviewAndRatingModelArrayList.get(position).getRating_review());
            }

            if (userReviewAndRatingModelArrayList.get(position).getRating_likes() != null) {
                holder.txtLikeUser.setText(userReviewAndRatingModelArrayList.get(position).getRating_likes());

            }

            if (userReviewAndRatingModelArrayList.get(position).getRating_dislikes() != null) {
                holder.txtDislikeUser.setText(userReviewAndRatingModelArrayList.get(position).getRating_dislikes());

            }

            if (userReviewAndRatingModelArrayList.get(position).getRating() != null) {
                holder.txtRating.setText(userReviewAndRatingModelArrayList.get(position).getRating());
            }

            if (userReviewAndRatingModelArrayList.get(position).getUser_name() != null) {
                holder.txtUserName.setText(userReviewAndRatingModelArrayList.get(position).getUser_name());
            }

            if (userReviewAndRatingModelArrayList.get(position).getRating_time() != null) {
                holder.txtRatingTime.setText(userReviewAndRatingModelArrayList.get(position).getRating_time());
            }


            // Both listeners pass the holder, so the response can change the icons on this row.
            // They read the review id at click time, using the position captured at bind.
            holder.imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendLikeDisLikeReview("like", userReviewAndRatingModelArrayList.get(position).getReviewRatingId(), holder);
                }
            });


            holder.imgDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendLikeDisLikeReview("dislike", userReviewAndRatingModelArrayList.get(position).getReviewRatingId(), holder);
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return userReviewAndRatingModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtUserName, txtRating, txtDislikeUser, txtLikeUser, txtComment,txtRatingTime;
        ImageView imgLike, imgDislike;

        public ViewHolder(View itemView) {
            super(itemView);

            txtUserName = itemView.findViewById(R.id.txt_user_name);
            txtRating = itemView.findViewById(R.id.txt_rating);
            txtDislikeUser = itemView.findViewById(R.id.txt_dislike_user);
            txtLikeUser = itemView.findViewById(R.id.txt_like_user);
            imgLike = itemView.findViewById(R.id.img_likes);
            imgDislike = itemView.findViewById(R.id.img_dislike);
            txtComment = itemView.findViewById(R.id.txt_comment);
            txtRatingTime = itemView.findViewById(R.id.txt_rating_time);
        }
    }

    /**
     * Sends one vote for one review. strLikeState is "like" or "dislike" as passed by the two
     * listeners, reviewRatingId is the review's id, and holder is the row whose icons change on
     * success.
     */
    void sendLikeDisLikeReview(final String strLikeState, String reviewRatingId, final ViewHolder holder) {

        // The keys commentId, likeDiskile and whosevote form the request body; the voter id comes
        // from Preferences.getUserId().
        JSONObject object = new JSONObject();

        try {

            object.put("commentId", reviewRatingId);
            object.put("likeDiskile", strLikeState);
            object.put("whosevote", Preferences.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // APIRestManager parses the response into GenralModel and passes it to onSuccess, or
        // passes an error message to onError.
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/likeReviewAndRating", GenralModel.class, object, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {

                genralModel = (GenralModel) response;

                if (genralModel != null) {
                    // Icons change only when getState() equals the string "002", compared ignoring
                    // case; any other state leaves them as they were.
                    if (genralModel.getState().equalsIgnoreCase("002")) {
                        // Each branch sets both icons together. A like sets ic_thumb_up and
                        // ic_dislike_coment, and a dislike sets ic_like_coment and ic_thumb_down.
                        if (strLikeState.equalsIgnoreCase("like")) {

                            holder.imgLike.setImageResource(R.mipmap.ic_thumb_up);
                            holder.imgDislike.setImageResource(R.mipmap.ic_dislike_coment);
                        } else if (strLikeState.equalsIgnoreCase("dislike")) {

                            holder.imgLike.setImageResource(R.mipmap.ic_like_coment);
                            holder.imgDislike.setImageResource(R.mipmap.ic_thumb_down);
                        }

                    }
                }

            }

            @Override
            public void onError(String msgError) {
                // A failure only shows the message as a short toast, and the icons stay unchanged.
                Toast.makeText(context, msgError, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
