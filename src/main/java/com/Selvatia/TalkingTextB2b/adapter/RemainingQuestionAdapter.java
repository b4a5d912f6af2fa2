/*
 * Draws a numbered circle for each question of a mock test and reports taps back to the host
 * through MyRemainingQuestionInterface. Each circle's background shows the question's attempted
 * answer: answered, skipped or not yet touched. The host must register its callback with
 * setRemainingQuesInterface before any circle is tapped, since the click handler calls it
 * directly.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionList;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;

import java.util.ArrayList;

public class RemainingQuestionAdapter extends RecyclerView.Adapter<RemainingQuestionAdapter.MyViewHolder> {
    ArrayList<MockTestQuestionList> mockTestQuestionListArrayList;
    Context context;
    /**
     * Set through setRemainingQuesInterface and null until then.
     */
    MyRemainingQuestionInterface myRemainingQuestionInterface;

    public RemainingQuestionAdapter(ArrayList<MockTestQuestionList> mockTestQuestionListArrayList, Context context) {
        this.mockTestQuestionListArrayList = mockTestQuestionListArrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_remaining_question, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        String questionId = mockTestQuestionListArrayList.get(position).getQuestion_id();
        if (mockTestQuestionListArrayList != null) {
            // Labels count from 1, so position 0 shows "1".
            holder.txtQuesCunt.setText("" + (position + 1));
        }
        if (mockTestQuestionListArrayList != null) {
            // The background comes from the attempted answer, compared ignoring case. Any value
            // other than "skipp" gives the green circle, "skipp" gives the skip circle, and null
            // gives the plain radio_ background; so "B" is green and "SKIPP" is skip.
            if (mockTestQuestionListArrayList.get(position).getAttempted_answer() != null) {
                if (mockTestQuestionListArrayList.get(position).getAttempted_answer() != null && !mockTestQuestionListArrayList.get(position).getAttempted_answer().equalsIgnoreCase("skipp")) {
                    holder.txtQuesCunt.setBackgroundResource(R.drawable.radio_button_green);
                } else if (mockTestQuestionListArrayList.get(position).getAttempted_answer() != null && mockTestQuestionListArrayList.get(position).getAttempted_answer().equalsIgnoreCase("skipp")) {
                    holder.txtQuesCunt.setBackgroundResource(R.drawable.skip_ques_circle);
                }

            } else {
                holder.txtQuesCunt.setBackgroundResource(R.drawable.radio_);
            }
            holder.txtQuesCunt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the 0-based position captured at bind time, not the 1-based label.
                    myRemainingQuestionInterface.getSelectedQues(position);
                }
            });
            holder.txtQuesCunt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myRemainingQuestionInterface.getSelectedQues(position);
                }
            });
        }
        // On every bind, writes each value of the shared attemptedQues map to standard output and
        // the debug log, whatever row is being bound.
        for (String value : AppConstants.attemptedQues.values()) {
            System.out.println("value: " + value);
            Log.d("value", value);

        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return mockTestQuestionListArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtQuesCunt;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtQuesCunt = itemView.findViewById(R.id.rd_opt_ques);
        }
    }

    public void setRemainingQuesInterface(MyRemainingQuestionInterface myRemainingQuestionInterface) {
        this.myRemainingQuestionInterface = myRemainingQuestionInterface;
    }

    /**
     * Callback for a tapped circle; the argument is the question's 0-based position in the list.
     */
    public interface MyRemainingQuestionInterface {
        void getSelectedQues(int position);
    }
}
