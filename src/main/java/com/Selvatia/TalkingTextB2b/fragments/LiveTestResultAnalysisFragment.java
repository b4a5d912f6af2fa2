/*
 * Shows the student's result for one live test and lets them rate it. onCreateView reads the test
 * id from the arguments and inflates and binds the views. init then attaches the leaderboard
 * adapter over an empty list, starts getResultAnalysis and wires the rating bar. The analysis
 * response fills the summary views through setUiValue and replaces the leaderboard rows, while
 * each rating change is posted separately through sentRatingDataToServer. Errors from either
 * request show as toasts using the context captured in init.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.LiveTestLeaderBoardAdapter;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestRankHolderModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestResultAnalysisModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTestResultAnalysisFragment extends Fragment {

    @BindView(R.id.txt_percentile)
    TextView txtPercenTile;
    @BindView(R.id.txt_attempted_ques)
    TextView txtAttemptedQues;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_overall_rank)
    TextView txtOverallRank;
    @BindView(R.id.live_test_progress)
    ProgressBar liveTestProgress;
    @BindView(R.id.txt_accuracy)
    TextView txtAccuracy;
    @BindView(R.id.txt_avg_score)
    TextView txtAvgScore;
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.test_rating)
    RatingBar testRatingBar;
    @BindView(R.id.recycler_view_leader_board)
    RecyclerView recyclerViewLeaderBoard;
    String strTestId;
    ArrayList<LiveTestRankHolderModel> rankHolderModelArrayList;
    LiveTestLeaderBoardAdapter liveTestLeaderBoardAdapter;
    LiveTestResultAnalysisModel liveTestResultAnalysisModel;
    Context context;
    GenralModel genralModel;

    public LiveTestResultAnalysisFragment() {}

    /**
     * The test id is stored in the arguments under "test_id", the only place onCreateView reads it
     * from.
     */
    public LiveTestResultAnalysisFragment(String strTestId) {
        setArguments(new Bundle());
        getArguments().putString("test_id", strTestId);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        strTestId = getArguments().getString("test_id");
        // A new view is inflated and bound on every call, so the bound fields always point at the
        // view being returned.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_live_test_result_analysis, viewGroup, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    void init(View view) {
        context = getContext();
        genralModel = new GenralModel();
        liveTestResultAnalysisModel = new LiveTestResultAnalysisModel();
        rankHolderModelArrayList = new ArrayList<>();
        liveTestLeaderBoardAdapter = new LiveTestLeaderBoardAdapter(context, rankHolderModelArrayList);
        recyclerViewLeaderBoard.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewLeaderBoard.setAdapter(liveTestLeaderBoardAdapter);
        getResultAnalysis();
        // fromUser is not checked, so any rating change, from a tap or from code, posts a review;
        // a rating of 4 is sent as "4.0".
        testRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("rating value" + "" + ratingBar.getRating());
                sentRatingDataToServer(ratingBar.getRating() + "");
            }
        });

    }


    void getResultAnalysis() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("student_id" + "" + Preferences.getUserId());
            System.out.println("test_id" + "" + strTestId);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("test_id", strTestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/liveTestAnalysis",
                LiveTestResultAnalysisModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object object) {
                        // A null result leaves the layout's default text and the empty leaderboard
                        // in place.
                        liveTestResultAnalysisModel = (LiveTestResultAnalysisModel) object;
                        if (liveTestResultAnalysisModel != null) {
                            setUiValue(liveTestResultAnalysisModel);
                            // The leaderboard rows come from the same response and replace the
                            // empty list the adapter was created with.
                            liveTestLeaderBoardAdapter.updateAdapter(context, liveTestResultAnalysisModel.getRankHolerList());
                        }

                    }

                    @Override
                    public void onError(String errorMessage) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Posts the rating as a review of type test_series, with the test id as product id; on success
     * the reply is only stored in genralModel.
     */
    void sentRatingDataToServer(String rating) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("product_id", strTestId);
            jsonObject.put("user_id", Preferences.getUserId());
            jsonObject.put("type", "test_series");
            jsonObject.put("rating", rating);
            // Putting null removes the key in Android's org.json, so the request carries no review
            // field at all.
            jsonObject.put("review", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/insert_review_and_rating",
                GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object object) {
                        genralModel = (GenralModel) object;
                        if (genralModel != null) {

                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Each view is set only when every field it needs is non-null, otherwise the layout's text
     * stays; pairs are joined as "a/b".
     */
    void setUiValue(LiveTestResultAnalysisModel liveTestResultAnalysisModel) {
        if (liveTestResultAnalysisModel.getAverageScore() != null) {
            txtAvgScore.setText(liveTestResultAnalysisModel.getAverageScore());
        }
        if (liveTestResultAnalysisModel.getAccuracy() != null) {
            txtAccuracy.setText(liveTestResultAnalysisModel.getAccuracy());

        }
        if (liveTestResultAnalysisModel.getPercentile() != null) {
            txtPercenTile.setText(liveTestResultAnalysisModel.getPercentile());

        }
        if (liveTestResultAnalysisModel.getMy_rank() != null && liveTestResultAnalysisModel.getMax_rank() != null) {
            {
                // For example, my_rank "12" and max_rank "340" give "12/340" in both rank views.
                txtRank.setText(liveTestResultAnalysisModel.getMy_rank().concat("/").concat(liveTestResultAnalysisModel.getMax_rank()));

            }
            // The progress bar takes the rank itself, 12 in that example; a rank that is not an
            // integer throws NumberFormatException here.
            liveTestProgress.setProgress(Integer.parseInt(liveTestResultAnalysisModel.getMy_rank()));
            txtOverallRank.setText(liveTestResultAnalysisModel.getMy_rank().concat("/").concat(liveTestResultAnalysisModel.getMax_rank()));
        }


        if (liveTestResultAnalysisModel.getObtained_score() != null && liveTestResultAnalysisModel.getTotal_score() != null) {
            // Obtained and total score such as "45" and "100" show as "45/100".
            txtScore.setText(liveTestResultAnalysisModel.getObtained_score().concat("/").concat(liveTestResultAnalysisModel.getTotal_score()));
        }
        if (liveTestResultAnalysisModel.getAttempted_ques() != null && liveTestResultAnalysisModel.getTotal_ques() != null) {
            // Attempted and total questions such as "38" and "50" show as "38/50".
            txtAttemptedQues.setText(liveTestResultAnalysisModel.getAttempted_ques().concat("/").
                    concat(liveTestResultAnalysisModel.getTotal_ques()));
        }

    }
}
