/*
 * Shows a list of purchased live tests in a RecyclerView. Each row carries name, marks, question
 * count, time and date, plus either a live label, a remaining-day count or a running hours,
 * minutes and seconds countdown. Each countdown is held on its row's holder and measured against
 * loadedAt, so rows bound later subtract the time that has passed since the list arrived. Tapping
 * a row acts on the test type and start status: a live MCQ test resets the shared
 * question-tracking values in AppConstants and fetches its questions, a live subjective test opens
 * its own screen, and status "2" shows a wait message. A fetched MCQ response with quit_status
 * true goes to the quit request, whose response opens the result screen; otherwise the question
 * screen opens with the response as JSON.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestQuestionActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestSubjectiveActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.ShowLiveTestResult;
import com.Selvatia.TalkingTextB2b.modal.LiveTestQuitModel;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionModel;
import com.Selvatia.TalkingTextB2b.modal.PurchasedLiveTestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseLiveTestAdapter extends RecyclerView.Adapter<PurchaseLiveTestAdapter.MyViewHolder> {
    ArrayList<PurchasedLiveTestModel> purchasedLiveTestModelArrayList;
    Context context;
    /** When the list was loaded: the remaining times the server sent count down from then. */
    long loadedAt = SystemClock.elapsedRealtime();
    /**
     * Holds the last question response from getMockTestQues; each successful call replaces it
     * before it is checked and passed on.
     */
    MockTestQuestionModel mockTestQuestionModel = new MockTestQuestionModel();
    /**
     * Holds the last response from liveTestQuit, replaced on each successful call.
     */
    LiveTestQuitModel liveTestQuitModel = new LiveTestQuitModel();

    /**
     * Stores the given list itself; loadedAt was already set when the adapter was created, so the
     * server's remaining times count from construction.
     */
    public PurchaseLiveTestAdapter(ArrayList<PurchasedLiveTestModel> purchasedLiveTestModelArrayList, Context context) {
        this.purchasedLiveTestModelArrayList = purchasedLiveTestModelArrayList;
        this.context = context;
    }

    public void updateAdapter(ArrayList<PurchasedLiveTestModel> purchasedLiveTestModelArrayList, Context context) {
        this.purchasedLiveTestModelArrayList = purchasedLiveTestModelArrayList;
        this.context = context;
        // The new list carries fresh remaining times, so loadedAt restarts here; otherwise rows
        // would also subtract time that passed before this list arrived.
        this.loadedAt = SystemClock.elapsedRealtime();
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.single_item_feth_live_test_list, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        if (purchasedLiveTestModelArrayList != null) {
            // Each text is set only when its field is present, so a null field leaves whatever the
            // reused view showed before.
            if (purchasedLiveTestModelArrayList.get(position).getTest_name() != null) {
                holder.txtTestName.setText(purchasedLiveTestModelArrayList.get(position).getTest_name());
            }
            if (purchasedLiveTestModelArrayList.get(position).getTotal_marks() != null) {
                holder.txtMarks.setText(purchasedLiveTestModelArrayList.get(position).getTotal_marks());
            }
            if (purchasedLiveTestModelArrayList.get(position).getTotal_questions() != null) {
                holder.txtQuestionCount.setText(purchasedLiveTestModelArrayList.get(position).getTotal_questions());
            }
            if (purchasedLiveTestModelArrayList.get(position).getTime() != null) {
                holder.txtTime.setText(purchasedLiveTestModelArrayList.get(position).getTime());
            }
            if (purchasedLiveTestModelArrayList.get(position).getLive_date() != null) {
                holder.txtTestDate.setText(purchasedLiveTestModelArrayList.get(position).getLive_date());
            }

            // The holder may have shown another test: its timer stops and the row starts as not live.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            holder.txtLiveLbl.setVisibility(View.GONE);
            holder.txtTestDate.setVisibility(View.VISIBLE);
            holder.txtTestTime.setVisibility(View.VISIBLE);

            // With both remaining fields null the test is treated as live: the label replaces the
            // date and time, and INVISIBLE rather than GONE keeps their space in the row.
            if (purchasedLiveTestModelArrayList.get(position).getRemaining_days() == null && purchasedLiveTestModelArrayList.get(position).getRemaining_time() == null) {
                holder.txtLiveLbl.setVisibility(View.VISIBLE);
                holder.txtTestDate.setVisibility(View.INVISIBLE);
                holder.txtTestTime.setVisibility(View.INVISIBLE);
            } else if (purchasedLiveTestModelArrayList.get(position).getRemaining_days() == null && purchasedLiveTestModelArrayList.get(position).getRemaining_time() != null) {
                // remaining_time is read as milliseconds, the unit of loadedAt and of the timer;
                // for example, 90000 from the server bound 30000 ms after loading starts a 60000
                // ms countdown. Integer.parseInt throws on a value that is not a whole number.
                setCountDownInHour(Integer.parseInt(purchasedLiveTestModelArrayList.get(position).getRemaining_time())
                        - (int) (SystemClock.elapsedRealtime() - loadedAt), holder, purchasedLiveTestModelArrayList.get(position));
            } else if (purchasedLiveTestModelArrayList.get(position).getRemaining_days() != null && purchasedLiveTestModelArrayList.get(position).getRemaining_time() == null) {

                // remaining_days is shown as text: "1" gives "1 day", and any other value, such as
                // "3", gives "3 days".
                if (purchasedLiveTestModelArrayList.get(position).getRemaining_days().equalsIgnoreCase("1")) {
                    holder.txtTestTime.setText(purchasedLiveTestModelArrayList.get(position).getRemaining_days() + " day");
                } else {
                    holder.txtTestTime.setText(purchasedLiveTestModelArrayList.get(position).getRemaining_days() + " days");
                }
            }


            // This runs after the remaining-time branches, so a start status of "1" shows the live
            // label even when a countdown or day count is also set.
            if (purchasedLiveTestModelArrayList.get(position).getTest_start_status().equalsIgnoreCase("1")) {
                holder.txtLiveLbl.setVisibility(View.VISIBLE);
            }


            holder.linearMockTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (purchasedLiveTestModelArrayList.get(position).getTest_type() != null) {

                        if (purchasedLiveTestModelArrayList.get(position).getTest_type().equalsIgnoreCase("mcq")) {
                            // The shared skipped, attempted and start-index values are reset
                            // before any fetch, so nothing from an earlier test carries into this
                            // one.
                            AppConstants.skipQuesCount.clear();
                            AppConstants.attemptedQues.clear();
                            AppConstants.quesStartIndex = 0;
                            System.out.println("test Remainig Time" + purchasedLiveTestModelArrayList.get(position).getRemaining_time());
                            // Status "1" means live and "2" shows the wait toast; any other status
                            // does nothing on tap.
                            if (purchasedLiveTestModelArrayList.get(position).getTest_start_status().equalsIgnoreCase("1")) {
                                getMockTestQues(purchasedLiveTestModelArrayList.get(position).getTest_id());
                            } else if (purchasedLiveTestModelArrayList.get(position).getTest_start_status().equalsIgnoreCase("2")) {
                                Toast.makeText(context, "Please Wait Until the Test is live", Toast.LENGTH_SHORT).show();

                            }

                        } else if (purchasedLiveTestModelArrayList.get(position).getTest_type().equalsIgnoreCase("subjective")) {
                            if (purchasedLiveTestModelArrayList.get(position).getTest_start_status().equalsIgnoreCase("1")) {

                                // Subjective tests skip the question fetch here and pass only the
                                // test id to their screen.
                                Intent intent = new Intent(context, LiveTestSubjectiveActivity.class);
                                intent.putExtra("test_id", purchasedLiveTestModelArrayList.get(position).getTest_id());
                                context.startActivity(intent);
                            } else if (purchasedLiveTestModelArrayList.get(position).getTest_start_status().equalsIgnoreCase("2")) {
                                Toast.makeText(context, "Please Wait Until the Test is live", Toast.LENGTH_SHORT).show();

                            }

                        }


                    } else if (purchasedLiveTestModelArrayList.get(position).getTest_type() == null) {


                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, which is why onBindViewHolder's null check never sees a
        // position it cannot read.
        return purchasedLiveTestModelArrayList == null ? 0 : purchasedLiveTestModelArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTestName;
        TextView txtQuestionCount;
        TextView txtMarks;
        TextView txtTime;
        LinearLayout linearMockTest;
        TextView txtTestDate, txtTestTime;
        LinearLayout txtLiveLbl;
        /** The countdown of the test this holder shows. */
        CountDownTimer countDownTimer;

        /**
         * The row's views are looked up once when the holder is created, so binding only sets
         * text, visibility and the timer.
         */
        public MyViewHolder(View view) {
            super(view);
            txtTestName = view.findViewById(R.id.txt_test_name);
            txtQuestionCount = view.findViewById(R.id.txt_total_ques);
            txtMarks = view.findViewById(R.id.txt_total_marks);
            txtTime = view.findViewById(R.id.txt_remaining_time);
            linearMockTest = view.findViewById(R.id.linear_mock_test_item);
            txtTestDate = view.findViewById(R.id.txt_test_date);
            txtTestTime = view.findViewById(R.id.txt_test_time);
            txtLiveLbl = view.findViewById(R.id.txt_live_lbl);

        }
    }


    /**
     * millisInFuture is the remaining wait after subtracting the time since loading; with
     * Android's CountDownTimer, a value at or below zero makes start call onFinish at once. Ticks
     * come every second, and the new timer replaces the holder's reference, which onBindViewHolder
     * cancels when the holder is bound again.
     */
    void setCountDownInHour(int millisInFuture, PurchaseLiveTestAdapter.MyViewHolder myViewHolder, PurchasedLiveTestModel model) {
        myViewHolder.countDownTimer = new CountDownTimer(millisInFuture, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The timer stops once the screen is destroyed
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    cancel();
                    return;
                }

                // Splits the whole seconds left into parts. With 3725000 ms left, seconds is 3725,
                // hours 1, tempMint 125, minutes 2 and seconds 5, shown as "1 : 2:5" with no zero
                // padding.
                int seconds = (int) (millisUntilFinished / 1000);

                int hours = seconds / (60 * 60);
                int tempMint = (seconds - (hours * 60 * 60));
                int minutes = tempMint / 60;
                seconds = tempMint - (minutes * 60);
                myViewHolder.txtTestTime.setText(hours + " : " + minutes + ":" + seconds);
                System.out.println("hours= minutes seconds=" + hours + " : " + minutes + ":" + seconds);

                // On the last second, mark this test as started and show the live label
                if (hours == 0 && ((minutes == 0 || minutes==0)) && (seconds == 1 || seconds ==1)) {
                    // The model changes along with the views, so a later bind of this row and a
                    // tap on it both treat the test as live.
                    model.setTest_start_status("1");
                    myViewHolder.txtLiveLbl.setVisibility(View.VISIBLE);
                    myViewHolder.txtTestTime.setVisibility(View.INVISIBLE);
                    myViewHolder.txtTestDate.setVisibility(View.INVISIBLE);
                }
            }

            // A countdown bound too late to reach its last second, once the test has begun,
            // marks it started the same way
            @Override
            public void onFinish() {
                onTick(1000);
            }
        };
        myViewHolder.countDownTimer.start();

    }


    /**
     * Sends test_id and the stored student id as a JSON body; a JSONException while building it is
     * only printed, and the request is still sent.
     */
    void getMockTestQues(String test_id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("test_id", test_id);
            jsonObject.put("student_id", Preferences.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/fetchLiveTestQuestion", MockTestQuestionModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {

                mockTestQuestionModel = (MockTestQuestionModel) response;

                // A null response or an empty question list opens nothing, and onError does
                // nothing, so in those cases the user stays on this list.
                if (mockTestQuestionModel != null && mockTestQuestionModel.getAll_question().size() > 0) {
                    System.out.println("currindex api hit" + mockTestQuestionModel.getStart_index());
                    System.out.println("size of practiceQuestionModel" + mockTestQuestionModel.getAll_question().size());

                    Log.d("test status",""+mockTestQuestionModel.isQuit_status()) ;
                    Log.d("test state",""+mockTestQuestionModel.isQuit_state());

                    // When quit_status is true the questions are not shown; liveTestQuit runs with
                    // the same test id and its response opens the result screen.
                    if(mockTestQuestionModel.isQuit_status()){
                        liveTestQuit(test_id);
                    }else {

                        Intent intent = new Intent(context, LiveTestQuestionActivity.class);
                        intent.putExtra("test_id", test_id);
                        // The whole response travels as a Gson JSON string under
                        // "mock_test_model", next to test_id.
                        intent.putExtra("mock_test_model", new Gson().toJson(mockTestQuestionModel));
                        context.startActivity(intent);
                    }



                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }


    /**
     * Posts the stored student id and test_id. A non-null response is serialized with Gson into
     * the "live_test_quit" extra of the result screen, and an error string is shown as a short
     * toast.
     */
    void liveTestQuit(String test_id)
    {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("test_id", test_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/live_test_quit", LiveTestQuitModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                System.out.println("I m in uOtpuuVerification");
                liveTestQuitModel = (LiveTestQuitModel) response;

                if (liveTestQuitModel != null) {

                    context.startActivity(new Intent(context,ShowLiveTestResult.class).putExtra("live_test_quit",new Gson().toJson(liveTestQuitModel)));
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(context,error,Toast.LENGTH_SHORT).show();
            }
        });
    }


}
