/*
 * Shows the user's purchased mock tests in a RecyclerView and opens the matching test screen when
 * a row is tapped. Each row fills its four labels from a PurchaseMotestModel, and the click
 * handler picks the activity by test type. MCQ tests go to MockTestActivity after the shared
 * question-tracking state in AppConstants is reset, and subjective tests go to SubjectiveActivity.
 * updateAdapter replaces the list and context and redraws everything.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest.MockTestActivity;
import com.Selvatia.TalkingTextB2b.activity.SubjectiveActivity;
import com.Selvatia.TalkingTextB2b.modal.PurchaseMotestModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;

import java.util.ArrayList;

public class PurchasedMockTestAdapter extends RecyclerView.Adapter<PurchasedMockTestAdapter.MyViewHolder> {
    /**
     * Held by reference from the caller; getItemCount needs it to be non-null, while
     * onBindViewHolder checks it for null.
     */
    ArrayList<PurchaseMotestModel> purchaseMotestModelArrayListr;
    Context context;

    public PurchasedMockTestAdapter(ArrayList<PurchaseMotestModel> purchaseMotestModelArrayListr, Context context) {
        this.purchaseMotestModelArrayListr = purchaseMotestModelArrayListr;
        this.context = context;
    }

    /**
     * Does what the constructor does, plus a full redraw, so the new list is shown without posting
     * changes row by row.
     */
    public void updateAdapter(ArrayList<PurchaseMotestModel> purchaseMotestModelArrayListr, Context context) {
        this.purchaseMotestModelArrayListr = purchaseMotestModelArrayListr;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_purchase_mock_test, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (purchaseMotestModelArrayListr != null) {
            // A null field leaves its label as it was, which on a recycled holder is the text from
            // an earlier row.
            if (purchaseMotestModelArrayListr.get(position).getTest_name() != null)
                holder.txtTestName.setText(purchaseMotestModelArrayListr.get(position).getTest_name());
            if (purchaseMotestModelArrayListr.get(position).getTotal_marks() != null)
                holder.txtMarks.setText(purchaseMotestModelArrayListr.get(position).getTotal_marks());
            if (purchaseMotestModelArrayListr.get(position).getTotal_questions() != null)
                holder.txtQuestionCount.setText(purchaseMotestModelArrayListr.get(position).getTotal_questions());
            if (purchaseMotestModelArrayListr.get(position).getTime() != null)
                holder.txtTime.setText(purchaseMotestModelArrayListr.get(position).getTime());

            holder.linearMockTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Matching ignores case, so "MCQ" and "mcq" both start the multiple-choice
                    // flow; a null type, or a type matching neither value, starts nothing.
                    if (purchaseMotestModelArrayListr.get(position).getTest_type() != null) {
                        if (purchaseMotestModelArrayListr.get(position).getTest_type().equalsIgnoreCase("mcq")) {
                            // The skipped and attempted question records and the start index are
                            // static and shared. They are cleared and the index set to 0 before
                            // MockTestActivity opens, so entries from an earlier test are not left
                            // in them.
                            AppConstants.skipQuesCount.clear();
                            AppConstants.attemptedQues.clear();
                            AppConstants.quesStartIndex=0;
                            Intent intent = new Intent(context, MockTestActivity.class);
                            intent.putExtra("test_id", purchaseMotestModelArrayListr.get(position).getTest_id());
                            // Tags the launch as a mock test for the receiving activity; the
                            // subjective branch sends only the test id.
                            intent.putExtra("activity_type", "mock_test");
                            context.startActivity(intent);
                        } else if (purchaseMotestModelArrayListr.get(position).getTest_type().equalsIgnoreCase("subjective")) {
                            Intent intent = new Intent(context, SubjectiveActivity.class);
                            intent.putExtra("test_id", purchaseMotestModelArrayListr.get(position).getTest_id());
                            context.startActivity(intent);
                        }
                    }else {
                        String testType = purchaseMotestModelArrayListr.get(position).getTest_type();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return purchaseMotestModelArrayListr.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTestName, txtQuestionCount, txtMarks, txtTime;
        LinearLayout linearMockTest;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtTestName = itemView.findViewById(R.id.txt_test_name);
            txtQuestionCount = itemView.findViewById(R.id.txt_total_ques);
            txtMarks = itemView.findViewById(R.id.txt_total_marks);
            txtTime = itemView.findViewById(R.id.txt_remaining_time);
            linearMockTest = itemView.findViewById(R.id.linear_mock_test_item);
        }
    }
}
