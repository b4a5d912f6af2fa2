/*
 * Shows a subject's chapters as expandable RecyclerView rows; tapping a row's header or arrows
 * shows or hides a panel of video, audio, notes and practice entries. Each entry opens another
 * screen carrying the subject id, and audio and notes also pass the tapped chapter's id and name.
 * Each ViewHolder keeps its own expanded state in isOpen, which every bind resets to collapsed.
 * strSubjectId is set only by updateAdapter, so taps before that call send a null subject id. A
 * separate helper posts class, subject and type to a server and, from the reply, opens either a
 * previous-year paper screen or the practice chapter list.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.AudioActivity;
import com.Selvatia.TalkingTextB2b.activity.PdfActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PracticeTestChapterListActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PreviousYearPaperActivity;
import com.Selvatia.TalkingTextB2b.activity.VideoPurchaseActivity;
import com.Selvatia.TalkingTextB2b.modal.CourseDetailModel;
import com.Selvatia.TalkingTextB2b.modal.PreviousYearSubOrMcqModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.ViewHolder> {

    private static final String TAG = CourseDetailAdapter.class.getSimpleName();

    /**
     * Overwritten by each successful reply in getInterMediateData and read right away to choose
     * the screen to open.
     */
    PreviousYearSubOrMcqModel previousYearSubOrMcqModel = new PreviousYearSubOrMcqModel();
    String strSubjectId,strSubjectName;
    Context context;
    String strProductType;

    ArrayList<CourseDetailModel> courseDetailModelArrayList;

    /**
     * Only the list reference is kept, and updateAdapter later clears and refills this same
     * object, so the caller's list is changed in place.
     */
    public CourseDetailAdapter(ArrayList<CourseDetailModel>
                                           courseDetailModelArrayList, Context context,String strProductType) {

        this.courseDetailModelArrayList = courseDetailModelArrayList;
        this.context = context;
        this.strProductType = strProductType;
    }


    /**
     * update adapter
     *
     * @param context
     * @param strSubjectId
     * @param strProductType
     */
    public void updateAdapter(ArrayList<CourseDetailModel> courseDetailModelArrayList, Context
            context, String strSubjectId, String strProductType) {
        // Clear and addAll copy the new entries into the list object held since construction
        // instead of replacing the reference.
        this.courseDetailModelArrayList.clear();
        this.courseDetailModelArrayList.addAll(courseDetailModelArrayList);
        this.context = context;
        this.strSubjectId = strSubjectId;
        this.strProductType = strProductType;
        Log.e(TAG, "updateAdapter\t" + getItemCount());
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row RecyclerView layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout
                .single_item_course_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Log.d("checkkk",strProductType+"  klikk");


        // Any exception while reading the chapter name is only printed, so binding goes on and a
        // recycled row keeps the name of the row it last showed.
        try {
            Log.e(TAG, "subject\t" + courseDetailModelArrayList.get(position).getChapter_name());
            holder.txtSubjectName.setText(courseDetailModelArrayList.get(position).getChapter_name());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are created again at each bind and capture this bind's position, so a tap
        // reads the entry at that index of the current list.
        holder.videolin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                context.startActivity(new Intent(context, VideoPurchaseActivity.class)
                        .putExtra("subject_id", strSubjectId));
            }
        });

        holder.audiolin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Chapter name and id are read from the list when tapped, not when bound.
                context.startActivity(new Intent(context,
                        AudioActivity.class)
                        .putExtra("subject_id",strSubjectId)
                        .putExtra("chapter_name",courseDetailModelArrayList.get(position)
                        .getChapter_name())
                        .putExtra("chapter_id",courseDetailModelArrayList.get(position)
                                .getChapter_id()));
            }
        });

        holder.practiclin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,
                        PracticeTestChapterListActivity.class)
                        .putExtra("subject_id",strSubjectId));
            }
        });

      // Each bind hides the panel and up arrow and clears isOpen, so the header toggle below
      // starts from the collapsed state for this row.
      holder.upimg.setVisibility(View.GONE);
        holder.lin1.setVisibility(View.GONE);
        holder.isOpen = false;

        // Expanding through the arrow also sets isOpen, so a header tap that follows collapses the
        // row instead of expanding it again.
        holder.downimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.upimg.setVisibility(View.VISIBLE);
                holder.downimg.setVisibility(View.GONE);
                holder.lin1.setVisibility(View.VISIBLE);
                holder.isOpen = true;

            }
        });


      // Reverses the down-arrow step and clears isOpen so the header and arrow controls stay in
      // step.
      holder.upimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    holder.downimg.setVisibility(View.VISIBLE);
                    holder.upimg.setVisibility(View.GONE);
                    holder.lin1.setVisibility(View.GONE);
                    holder.isOpen = false;

            }
        });

        // Tapping the header flips this row between the expanded and collapsed layouts according
        // to its own isOpen.
        holder.linearStarSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Example: tap the down arrow (isOpen becomes true), then the header, and this
                // branch collapses the row and restores the down arrow.
                if (holder.isOpen == true) {

                    holder.downimg.setVisibility(View.VISIBLE);
                    holder.upimg.setVisibility(View.GONE);
                    holder.lin1.setVisibility(View.GONE);

                    holder.isOpen = false;
                } else {


                    holder.upimg.setVisibility(View.VISIBLE);
                    holder.downimg.setVisibility(View.GONE);
                    holder.lin1.setVisibility(View.VISIBLE);



                    holder.isOpen = true;
                }


            }
        });




        // The notes screen gets the subject id plus the tapped chapter's id and name.
        holder.notelin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,PdfActivity.class);
                intent.putExtra("subject_id", strSubjectId);
                intent.putExtra("chapter_id", courseDetailModelArrayList.get(position).getChapter_id());
                intent.putExtra("chapter_name", courseDetailModelArrayList.get(position).getChapter_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courseDetailModelArrayList.size();
    }


    /**
     * Static nested holder; isOpen lives here, so expanded state belongs to the view being shown
     * and not to the data entry.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgSubLogo;
        TextView txtSubjectName;
        LinearLayout videolin,audiolin,notelin,practiclin;
        ImageView downimg,upimg;
        LinearLayout lin1,linearStarSubject,linearLayoutSubject;
        boolean isOpen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSubjectName = itemView.findViewById(R.id.txt_subject_name);
            videolin=itemView.findViewById(R.id.videolin);
            audiolin=itemView.findViewById(R.id.audiolin);
            notelin=itemView.findViewById(R.id.notelin);
            practiclin=itemView.findViewById(R.id.practiclin);
            downimg=itemView.findViewById(R.id.downimg);
            upimg=itemView.findViewById(R.id.upimg);
            lin1=itemView.findViewById(R.id.lin1);
            // Both fields are looked up by the same id and so refer to the same view; the header
            // toggle is attached through linearStarSubject.
            linearStarSubject =itemView.findViewById(R.id.linear_background);
            linearLayoutSubject=itemView.findViewById(R.id.linear_background);
        }
    }


    /**
     * Builds a JSON body with the stored class id, the subject id and the requested type, posts
     * it, and on a reply with a question type opens a screen chosen by type.
     */
    void getInterMediateData(final String strSubjectId, final String strChapterId, final String type)
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("class_id", Preferences.getClassId());
            jsonObject.put("subject_id",strSubjectId);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The model class is passed so the success callback receives that type, which is cast
        // below.
        new APIRestManager().postObjectAPI(context,
                "https://203.0.113.10:6161/fetching_subjective_or_mcq",
                PreviousYearSubOrMcqModel.class, jsonObject,
                new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        System.out.println("I m in uOtpuuVerification");
                        previousYearSubOrMcqModel =
                                (PreviousYearSubOrMcqModel) response;
                        // When the reply's question type is null, nothing is opened.
                        if(previousYearSubOrMcqModel.getQuestion_type() != null) {
                            // For "previous_year" the extra follows the reply case-insensitively:
                            // "MCQ" gives question_type "mcq", while a value other than mcq or
                            // subjective leaves the extra out.
                            if (type.equalsIgnoreCase("previous_year")) {

                                Intent intent = new Intent(context, PreviousYearPaperActivity.class);
                                intent.putExtra("chapter_id",strChapterId);
                                intent.putExtra("subject_id",strSubjectId);
                                if (previousYearSubOrMcqModel.getQuestion_type().equalsIgnoreCase("mcq")) {
                                    intent.putExtra("question_type", "mcq");
                                } else if (previousYearSubOrMcqModel.getQuestion_type().equalsIgnoreCase("subjective")) {
                                    intent.putExtra("question_type", "subjective");
                                }
                                context.startActivity(intent);
                            }
                            else if(type.equalsIgnoreCase("practice")){
                                Intent intent = new Intent(context, PracticeTestChapterListActivity.class);
                                intent.putExtra("chapter_id",strChapterId);
                                intent.putExtra("subject_id",strSubjectId);
                                context.startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onError(String error) {
                        // A failed request is reported as a short toast with the error text.
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
