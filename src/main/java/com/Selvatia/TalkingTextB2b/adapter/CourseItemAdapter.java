/*
 * Lists a course's video topics as numbered rows. Tapping a row's download button hands that
 * topic's video URL to the MyInterface callback registered through setFramenInterface. The tap
 * calls the callback directly, so it must be registered before any download button is pressed.
 * updateAdapter swaps in a new list and combo id and asks for a full redraw.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.CourseItemsModel;

import java.util.ArrayList;

public class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.ViewHolder>{




    ArrayList<CourseItemsModel> courseItemsModelArrayList;
    Context context;
    String strComboId;
    private MyInterface myInterface;


    /**
     * Receives the video URL of the topic whose download button was tapped.
     */
    public interface MyInterface {
        public void videourl(String strVideoUl);
    }
    public void setFramenInterface(MyInterface myInterface){
        this.myInterface = myInterface;
    }


    public CourseItemAdapter(Context context, ArrayList<CourseItemsModel>
            courseItemsModelArrayList) {

        this.courseItemsModelArrayList = courseItemsModelArrayList;
        this.context = context;
    }

    /**
     * Replaces the list reference instead of copying it and requests a full rebind; the combo id
     * is stored alongside.
     */
    public void updateAdapter(ArrayList<CourseItemsModel>
                                      courseItemsModelArrayList, String strComboId) {
        this.context = context;
        this.courseItemsModelArrayList = courseItemsModelArrayList;
        this.strComboId = strComboId;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate
                (R.layout.single_item_for_video_dawnlode, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

       // Numbering is one-based: the row at position 0 shows "1".
       holder.txtCount.setText(String.valueOf(position+1));

        holder.txtChapterName.setText(courseItemsModelArrayList.get(position).getTopic_name());

        holder.linarPurchasedVideoPerChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        holder.imgdawnlode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL is read when tapped, from whatever list the adapter holds at that
                // moment.
                String videourl = courseItemsModelArrayList.get(position).getVideo_topic_url();

                myInterface.videourl(videourl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseItemsModelArrayList.size();
    }

    /**
     * The download button is made visible when each holder is created, whatever the layout sets.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCount,txtChapterName;
        ImageButton imgdawnlode;
        LinearLayout linarPurchasedVideoPerChapter;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtCount = itemView.findViewById(R.id.txt_count);
            txtChapterName = itemView.findViewById(R.id.txt_chapter_name);
            linarPurchasedVideoPerChapter = itemView.findViewById(R.id.lay_purchased_video_as_per_chapter);
            imgdawnlode = itemView.findViewById(R.id.img_dawnlode);
            imgdawnlode.setVisibility(View.VISIBLE);

        }
    }
}
