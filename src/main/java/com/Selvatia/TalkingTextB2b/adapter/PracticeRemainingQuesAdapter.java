/*
 * Draws a numbered grid of practice questions whose backgrounds reflect each answer, and reports a
 * tapped number to a listener. onBindViewHolder compares the attempted answer with the correct
 * answer to choose a background, labels the cell with its 1-based number and wires the tap to
 * MyRemainingQuestionInterface. The listener has to be set through setRemainingQuesInterface
 * before any cell is tapped, because onClick calls it directly.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.QuestionListModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;

import java.util.ArrayList;

public class PracticeRemainingQuesAdapter extends RecyclerView.Adapter<PracticeRemainingQuesAdapter.MyViewHolder> {
    Context context;
    ArrayList<QuestionListModel> mockTestQuestionListArrayList;
    PracticeRemainingQuesAdapter.MyRemainingQuestionInterface myRemainingQuestionInterface;

    public PracticeRemainingQuesAdapter(ArrayList<QuestionListModel> mockTestQuestionListArrayList, Context context) {
        this.mockTestQuestionListArrayList = mockTestQuestionListArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public PracticeRemainingQuesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_practice_remaining_ques, viewGroup, false);

        return new PracticeRemainingQuesAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PracticeRemainingQuesAdapter.MyViewHolder myViewHolder, final int position) {
        mockTestQuestionListArrayList.get(position).getQuestion_id();

        if (mockTestQuestionListArrayList != null) {
            if (mockTestQuestionListArrayList != null) {

                // The comparison ignores case, so an attempted "b" against a correct "B" gives
                // green, while a null correct answer never matches and gives red. An item with no
                // attempted answer at all gets the radio_ background.
                if (mockTestQuestionListArrayList.get(position).getAttempted_answer() != null) {
                    if (mockTestQuestionListArrayList.get(position).getAttempted_answer().equalsIgnoreCase(mockTestQuestionListArrayList.get(position).getCorrectanswer())) {
                        myViewHolder.txtQuesCunt.setBackgroundResource(R.drawable.radio_button_green);
                    } else if (!mockTestQuestionListArrayList.get(position).getAttempted_answer().equalsIgnoreCase(mockTestQuestionListArrayList.get(position).getCorrectanswer())) {
                        myViewHolder.txtQuesCunt.setBackgroundResource(R.drawable.radio_button_red);
                    }

                    // This check runs after the green or red choice and overrides it, so an
                    // attempted answer equal to "skipp" in any case is drawn with skip_ques_circle
                    // whatever the correct answer is.
                    if (mockTestQuestionListArrayList.get(position).getAttempted_answer().equalsIgnoreCase("skipp")) {
                        myViewHolder.txtQuesCunt.setBackgroundResource(R.drawable.skip_ques_circle);

                    }
                } else {
                    myViewHolder.txtQuesCunt.setBackgroundResource(R.drawable.radio_);

                }
            }


            myViewHolder.txtQuesCunt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the position captured at bind time, which is the
                    // zero-based index into the question list.
                    myRemainingQuestionInterface.getSelectedQues(position);
                }
            });
        }


        // Every value in AppConstants.attemptedQues is written to standard output and to the debug
        // log under the tag "value" on each bind; this does not change the cell being shown.
        for (String s : AppConstants.attemptedQues.values()) {
            System.out.println("value: " + s);
            Log.d("value", s);
        }
        // Position 0 is shown as "1" and position 9 as "10".
        myViewHolder.txtQuesCunt.setText("" + (position + 1));
    }


    @Override
    public int getItemCount() {
        return mockTestQuestionListArrayList.size();
    }

    public void setRemainingQuesInterface(PracticeRemainingQuesAdapter.MyRemainingQuestionInterface myRemainingQuestionInterface) {
        this.myRemainingQuestionInterface = myRemainingQuestionInterface;
    }

    public interface MyRemainingQuestionInterface {
        void getSelectedQues(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtQuesCunt;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuesCunt = itemView.findViewById(R.id.rd_opt_ques);

        }

    }
}
