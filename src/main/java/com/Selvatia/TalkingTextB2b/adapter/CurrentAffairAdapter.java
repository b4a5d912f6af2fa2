/*
 * Shows current affairs as cards with a headline, a description and an image loaded by Picasso.
 * Tapping a card opens the detail screen, passing the entry's headline, image path, description
 * and id as extras. The ViewHolder fields are filled by ButterKnife.bind through the generated
 * binding class. updateAdapter replaces both the list and the context and redraws.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CurrentAffairDetailActivity;
import com.Selvatia.TalkingTextB2b.modal.CurrentAffairs;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CurrentAffairAdapter extends RecyclerView.Adapter<CurrentAffairAdapter.ViewHolder> {



    ArrayList<CurrentAffairs> currentAffairsArrayList;
    Context context;

    /**
     * Swaps both references and redraws; the new context is the one used for Picasso and for
     * starting the detail screen.
     */
    public void updateAdapter(ArrayList<CurrentAffairs> currentAffairsArrayList, Context context) {
        this.currentAffairsArrayList = currentAffairsArrayList;
        this.context = context;
        notifyDataSetChanged();
    }

    public CurrentAffairAdapter(ArrayList<CurrentAffairs> currentAffairsArrayList, Context context) {
        this.currentAffairsArrayList = currentAffairsArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {

        // Inflation uses the parent's context rather than the stored one.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout
                .singleitem_currentaffair_detail, viewGroup, false);
        return new ViewHolder(view);

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Each field is written only when its value is non-null, so a recycled card keeps the
        // previous card's text or image for a missing value.
        if (currentAffairsArrayList != null) {
            if (currentAffairsArrayList.get(position).getHeadline() != null) {
                holder.txtCurrentAffairName.setText(currentAffairsArrayList.get(position).getHeadline());
            }
            if (currentAffairsArrayList.get(position).getDescription() != null) {
                holder.txtDesc.setText(currentAffairsArrayList.get(position).getDescription());
            }
            if (currentAffairsArrayList.get(position).getImagepath() != null) {
                // Picasso loads the image asynchronously into the rounded view.
                Picasso.with(context).load(currentAffairsArrayList.get(position).getImagepath())
                    .into(holder.roundedImageView);
            }

            holder.currentAffairLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Extras are read from the list when tapped; the detail screen reads them
                    // under the keys title, path, desc and id.
                    Intent intent = new Intent(context, CurrentAffairDetailActivity.class);

                    intent.putExtra("title",currentAffairsArrayList.get(position).getHeadline());
                    intent.putExtra("path",currentAffairsArrayList.get(position).getImagepath());
                    intent.putExtra("desc",currentAffairsArrayList.get(position).getDescription());
                    intent.putExtra("id",currentAffairsArrayList.get(position).
                            getCurrentAffairs_id());
                    context.startActivity(intent);

                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // The count reads the list's size directly.
        return currentAffairsArrayList.size();
    }

    /**
     * Bound fields are package-visible so the generated binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_currentaff)
        RoundedImageView roundedImageView;
        @BindView(R.id.txt_currntaff_name)
        TextView txtCurrentAffairName;
        @BindView(R.id.txt_currntaff_decs)
        TextView txtDesc;
        @BindView(R.id.img_like)
        ImageView imgLike;
        @BindView(R.id.img_currentaff_lay)
        LinearLayout currentAffairLay;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
