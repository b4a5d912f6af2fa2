/*
 * Lists previous-year papers by test name, numbered from 1. Tapping a paper opens the mock-test
 * screen when the adapter's type is "mcq" or the subjective screen when it is "subjective",
 * ignoring case. The constructor sets only the list and context. The type and subject id come from
 * updateAdapter, which has to run before any tap, because the click handler calls equalsIgnoreCase
 * on the type.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest.MockTestActivity;
import com.Selvatia.TalkingTextB2b.activity.SubjectiveActivity;
import com.Selvatia.TalkingTextB2b.modal.PreviousYearModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;

import java.util.ArrayList;

public class PreviousYearPaperAdapter extends  RecyclerView.Adapter<PreviousYearPaperAdapter.ViewHolder> {

    ArrayList<PreviousYearModel> previousYearModelArrayList;
    Context context;
    /**
     * Selects which screen a tap opens; only updateAdapter sets it.
     */
    String type;
    String strCoursType;
    String strCoursId;
    String strSubjectId;
    public PreviousYearPaperAdapter(ArrayList<PreviousYearModel> previousYearModelArrayList, Context context) {
        this.previousYearModelArrayList = previousYearModelArrayList;
        this.context = context;
    }

    /**
     * Swaps in the new list, type and subject id, then rebinds every row.
     */
    public void updateAdapter(ArrayList<PreviousYearModel> previousYearModelArrayList, Context context,String type,String strSubjectId){
        this.previousYearModelArrayList=previousYearModelArrayList;
        this.context=context;
        this.type=type;
        this.strCoursType=strCoursType;
        this.strCoursId=strCoursId;
        this.strSubjectId=strSubjectId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_previous_year_paper_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        System.out.println("test name="+previousYearModelArrayList.get(position).getTest_name());
        holder.txtPaperName.setText(previousYearModelArrayList.get(position).getTest_name());
        // Shows the 1-based row number, so position 2 displays "3".
        holder.txtCount.setText( String.valueOf(position+1));


        holder.relativeLayoutPreviousYearPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before launching, the attempted answers and start index are reset. The
                // skipped-question record is cleared right after the launch call, within the same
                // click.
                if (type.equalsIgnoreCase("mcq")) {
                    AppConstants.attemptedQues.clear();
                    AppConstants.quesStartIndex = 0;
                    Intent intent = new Intent(context, MockTestActivity.class);
                    intent.putExtra("test_id",previousYearModelArrayList.get(position).getTest_id());
                    intent.putExtra("subject_id", strSubjectId);
                    // Along with the test and subject ids, two fixed strings are sent under
                    // "activity_type" and "type" for the mock-test screen to read.
                    intent.putExtra("activity_type", "previous");
                    intent.putExtra("type","practic");
                    context.startActivity(intent);
                    AppConstants.skipQuesCount.clear();
                    Toast.makeText(context,"dffdfdf    "+strSubjectId,Toast.LENGTH_SHORT).show();

                }
                // A separate if rather than else; the type can equal only one of the two words, so
                // at most one screen opens, and any other type opens nothing.
                if (type.equalsIgnoreCase("subjective")){
                    Intent intent = new Intent(context, SubjectiveActivity.class);
                    intent.putExtra("test_id",previousYearModelArrayList.get(position).getTest_id());
                    context.startActivity(intent);
                    Log.d("test_id", previousYearModelArrayList.get(position).getTest_id()+ "    edscds");

                }

            }
        });



        System.out.println("test name="+previousYearModelArrayList.get(position).getTest_name());

    }

    @Override
    public int getItemCount() {
        return previousYearModelArrayList.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtPaperName;
        RelativeLayout relativeLayoutPreviousYearPaper;
        TextView txtCount;

        public ViewHolder(View view) {
            super(view);
            txtPaperName = view.findViewById(R.id.txt_paper_name);
            relativeLayoutPreviousYearPaper = view.findViewById(R.id.rel_previous_year_paper);
            txtCount = view.findViewById(R.id.txt_count);

        }
    }
}
