/*
 * Shows live test leaderboard rows, each with rank, score, name and picture taken from the
 * LiveTestRankHolderModel at the same position. The first row is drawn as the topper and uses a
 * fixed trophy drawable instead of the model's image. Later rows load the model's image with
 * Picasso. updateAdapter swaps in a new list and context and redraws every row.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.LiveTestRankHolderModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LiveTestLeaderBoardAdapter extends RecyclerView.Adapter<LiveTestLeaderBoardAdapter.ViewHolder> {
    Context context;
    /**
     * Stored by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null before the RecyclerView asks for rows.
     */
    ArrayList<LiveTestRankHolderModel> liveTestRankHolderModelArrayList;

    public LiveTestLeaderBoardAdapter(Context context, ArrayList<LiveTestRankHolderModel> liveTestRankHolderModelArrayList) {
        this.context = context;
        this.liveTestRankHolderModelArrayList = liveTestRankHolderModelArrayList;
    }

    public void updateAdapter(Context context, ArrayList<LiveTestRankHolderModel> liveTestRankHolderModelArrayList) {
        this.context = context;
        this.liveTestRankHolderModelArrayList = liveTestRankHolderModelArrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LiveTestLeaderBoardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.singleitem_resultantanaylsis_leaderboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveTestLeaderBoardAdapter.ViewHolder holder, int position) {
        // A reused row is cleared first, so a field that is null shows nothing, not the value of
        // the entry the row showed before.
        Picasso.with(context).cancelRequest(holder.imgTopper);
        holder.imgTopper.setImageDrawable(null);
        holder.txtRank.setText("");
        holder.txtScore.setText("");
        holder.txtTopperName.setText("");
        if (position == 0) {
            // Row 0 never loads the model's image; it shows this fixed trophy drawable.
            holder.imgTopper.setImageResource(R.drawable.ic_win);
            // "Topper" is only a default: a non-null name below replaces it. For example, a null
            // name shows Topper, while a name "Ravi" shows Ravi.
            holder.txtTopperName.setText("Topper");
            if (liveTestRankHolderModelArrayList.get(position).getScore() != null) {
                holder.txtScore.setText(liveTestRankHolderModelArrayList.get(position).getScore());
            }
            if (liveTestRankHolderModelArrayList.get(position).getRank()!=null){
                holder.txtRank.setText(liveTestRankHolderModelArrayList.get(position).getRank());
            }
            if (liveTestRankHolderModelArrayList.get(position).getName()!=null){
                holder.txtTopperName.setText(liveTestRankHolderModelArrayList.get(position).getName());
            }
        } else {
            // Other rows load an image only when the model has one. A null field leaves the view
            // empty.
            if (liveTestRankHolderModelArrayList.get(position).getImage() != null) {
                // Picasso loads asynchronously; the cancelRequest at the top of the bind keeps an
                // older request for this recycled view from replacing the new image.
                Picasso.with(context).load(liveTestRankHolderModelArrayList.get(position).getImage()).into(holder.imgTopper);
            }
            if (liveTestRankHolderModelArrayList.get(position).getRank() != null) {
                holder.txtRank.setText(liveTestRankHolderModelArrayList.get(position).getRank());
            }
            if (liveTestRankHolderModelArrayList.get(position).getScore() != null) {
                holder.txtScore.setText(liveTestRankHolderModelArrayList.get(position).getScore());
            }
            if (liveTestRankHolderModelArrayList.get(position).getName()!= null) {
                holder.txtTopperName.setText(liveTestRankHolderModelArrayList.get(position).getName());
            }
        }

    }

    @Override
    public int getItemCount() {
        return liveTestRankHolderModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtPrice, txtTestName, txtDiscount, txtCount;
        @BindView(R.id.txt_rank)
        TextView txtRank;
        @BindView(R.id.txt_score)
        TextView txtScore;
        @BindView(R.id.txt_topper_name)
        TextView txtTopperName;
        @BindView(R.id.img_topper)
        ImageView imgTopper;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTestName = itemView.findViewById(R.id.txt_test_name);
            // Fills the four annotated fields from the row view in the constructor, so they are
            // ready before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
