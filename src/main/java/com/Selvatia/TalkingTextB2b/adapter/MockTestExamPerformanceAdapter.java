/*
 * Lists a student's attempted mock, previous-year or live tests with name, marks, question count
 * and time, and routes a tap to the matching result screen. The caller passes strFragmentName,
 * which the click handler reads to choose the path: mock and previous_year open
 * MockTestResultAnalysis directly, while live first posts to the server through liveTestQuit. The
 * reply's remaining time then decides between a waiting dialog and the live analysis screen. Every
 * tap first clears the skipped and attempted question collections held in AppConstants.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestResultAnalysis;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestResultOutDialog;
import com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest.MockTestResultAnalysis;
import com.Selvatia.TalkingTextB2b.modal.LiveTestQuitModel;
import com.Selvatia.TalkingTextB2b.modal.MockTestExamPerformanceModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MockTestExamPerformanceAdapter extends RecyclerView.Adapter<MockTestExamPerformanceAdapter.MyViewHolder> {
    Context context;

    ShoResultInterFace showResultInterFace;

    ArrayList<MockTestExamPerformanceModel> examPerformanceModelArrayList;

    String strFragmentName;
    /**
     * Last reply from the live-test-quit request, overwritten by each call.
     */
    LiveTestQuitModel liveTestQuitModel;



    /**
     * strFragmentName picks the click behaviour: mock, previous_year or live, compared without
     * case. Any other value makes a tap only clear the question collections.
     */
    public MockTestExamPerformanceAdapter(ArrayList<MockTestExamPerformanceModel> examPerformanceModelArrayList, Context context,String strFragmentName){
        this.examPerformanceModelArrayList=examPerformanceModelArrayList;
        this.context=context;
        this.strFragmentName=strFragmentName;

    }

    /**
     * Swaps the list and the mode together and redraws all rows, so a reused adapter can switch to
     * another list and click behaviour at once.
     */
    public void updateAdapter(ArrayList<MockTestExamPerformanceModel> examPerformanceModelArrayList, Context context,String strFragmentName){
        this.examPerformanceModelArrayList=examPerformanceModelArrayList;
        this.context=context;
        this.strFragmentName=strFragmentName;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.single_item_purchase_mock_test, parent, false);
        return new MyViewHolder(view);
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each field is set only when non-null; a null one leaves the recycled view's previous
        // text in place.
        if(examPerformanceModelArrayList!=null) {
            if (examPerformanceModelArrayList.get(position).getTest_name() != null) {
                holder.txtTestName.setText(examPerformanceModelArrayList.get(position).getTest_name());
            }
            if (examPerformanceModelArrayList.get(position).getTotal_marks() != null) {
                holder.txtMarks.setText(examPerformanceModelArrayList.get(position).getTotal_marks());
            }
            if (examPerformanceModelArrayList.get(position).getTotal_questions() != null) {
                holder.txtQuestionCount.setText(examPerformanceModelArrayList.get(position).getTotal_questions());
            }
            if (examPerformanceModelArrayList.get(position).getTime() != null) {
                holder.txtTime.setText(examPerformanceModelArrayList.get(position).getTime());
            }
            // The listener captures position, so a tap reads that row's test_id from the list as
            // it stands at tap time.
            holder.linearMockTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both collections are emptied on every tap, before the mode check, so even an
                    // unmatched mode clears them.
                    AppConstants.skipQuesCount.clear();
                    AppConstants.attemptedQues.clear();
                    // mock and previous_year share one path that opens the analysis screen
                    // directly with test_id.
                    if(strFragmentName.equalsIgnoreCase("mock") || strFragmentName.equalsIgnoreCase("previous_year")){
                        Intent intent = new Intent(context, MockTestResultAnalysis.class);
                        intent.putExtra("test_id", examPerformanceModelArrayList.get(position).getTest_id());
                        context.startActivity(intent);
                    }

                    // For live tests, the destination is decided later by the server reply in
                    // liveTestQuit rather than here.
                    if(strFragmentName.equalsIgnoreCase("live")) {
                        liveTestQuit(examPerformanceModelArrayList.get(position).getTest_id());

                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return examPerformanceModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTestName,txtQuestionCount,txtMarks,txtTime;

        LinearLayout linearMockTest;





        public MyViewHolder(View view) {
            super(view);
            txtTestName=view.findViewById(R.id.txt_test_name);
            txtQuestionCount=view.findViewById(R.id.txt_total_ques);

            txtMarks=view.findViewById(R.id.txt_total_marks);

            txtTime=view.findViewById(R.id.txt_remaining_time);
            linearMockTest=view.findViewById(R.id.linear_mock_test_item);
        }
    }
    /**
     * Posts student_id and test_id to the live-test-quit endpoint and reads result_remaining_time
     * from the LiveTestQuitModel reply; that value must be a decimal integer string for
     * Integer.parseInt.
     */
    void liveTestQuit(String strTest) {
        JSONObject object = new JSONObject();
        try {
            object.put("student_id",Preferences.getUserId());
            object.put("test_id", strTest);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/live_test_quit", LiveTestQuitModel.class, object, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(final Object responseObj) {
                System.out.println("I m in uOtpuuVerification");
                liveTestQuitModel=(LiveTestQuitModel)responseObj;

                if (liveTestQuitModel != null) {
                    // A positive value, for example "45", opens LiveTestResultOutDialog with the
                    // test id and the same string under the remainig_time key.
                    if(liveTestQuitModel.getResult_remaining_time()!=null &&
                            Integer.parseInt(liveTestQuitModel.getResult_remaining_time())>0) {
                        Intent intent = new Intent(context, LiveTestResultOutDialog.class);
                        intent.putExtra("test_id", strTest);
                        intent.putExtra("remainig_time", liveTestQuitModel.getResult_remaining_time());
                        context.startActivity(intent);
                    }
                    else{
                        // Exactly zero opens LiveTestResultAnalysis; a negative value or a null
                        // time opens nothing.
                        if(liveTestQuitModel.getResult_remaining_time()!=null &&
                                Integer.parseInt(liveTestQuitModel.getResult_remaining_time())==0){
                            Intent intent = new Intent(context, LiveTestResultAnalysis.class);
                            intent.putExtra("test_id", strTest);
                            context.startActivity(intent);
                        }
                    }


                }

            }

            @Override
            public void onError(String message) {
                // Request errors are shown only as a short toast with the manager's message.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Callback contract carrying a test id and its remaining time, both as strings.
     */
    public interface ShoResultInterFace{
        public void getRemainingTime(String strTest,String remainingTime);
    }

    /**
     * Stores the callback in showResultInterFace, replacing any earlier one.
     */
    public void setResultInterFace(ShoResultInterFace showResultInterFace){
        this.showResultInterFace=showResultInterFace;
    }
}
