/*
 * Shows a student's result for one mock or previous-year test and lets them rate it. The test id
 * comes from the fragment arguments. onCreateView inflates and binds the views once, then init
 * requests the analysis and wires the View Solution button and the rating bar. The analysis
 * response fills the score, rank, cut-off, name, topper and photo views in
 * setResultAnalyasisValue, while each rating change is posted separately as a review. Errors from
 * both requests appear as a long Toast.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.ViewSolution;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.MockResultAnalysisModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class MockResultAnalysisFragment extends Fragment {
    private View optionView;
    /**
     * Test id read from the arguments in onCreateView. It is sent with the analysis request, with
     * the rating, and in the View Solution intent.
     */
    String strTestId;
    MockResultAnalysisModel mockResultAnalysisModel;
    GenralModel genralModel;
    @BindView(R.id.txt_score)
    TextView txtMyScore;
    @BindView(R.id.txt_approx_cut_off)
    TextView txtCuttOff;
    @BindView(R.id.txt_my_rank)
    TextView txtMyRank;
    @BindView(R.id.txt_out_off_rank)
    TextView txtOutOfRandk;
    @BindView(R.id.btn_view_solution)
    Button btnViewSolution;
    @BindView(R.id.img_my_profile_pic)
    ImageView imgMyProfilePic;
    @BindView(R.id.txt_student_name)
    TextView txtStudentName;
    @BindView(R.id.txt_my_score_bottom)
    TextView txtMyScoreBottom;
    @BindView(R.id.txt_my_rank_bottom)
    TextView txtMyrankBottom;
    @BindView(R.id.txt_topper_score)
    TextView txtTopperScore;
    @BindView(R.id.txt_topper_rank)
    TextView txtTopperRank;
    @BindView(R.id.txt_topper_name)
    TextView txtTopperName;
    @BindView(R.id.test_rating)
    RatingBar testRatingBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requires arguments that hold "test_id". With the no-argument constructor and no
        // arguments set, getArguments() returns null and this line throws.
        strTestId = getArguments().getString("test_id");
        // Inflation and binding happen only the first time. Later calls reuse the cached view and
        // its bound fields, while init below reruns and sends a new request.
        if (optionView == null) {
            optionView = inflater.inflate(R.layout.fragment_mock_result_analysis, container, false);
            ButterKnife.bind(this, optionView);
        }
        init(optionView);
        return optionView;
    }

    /**
     * Android recreates fragments through this empty constructor and restores their arguments, so
     * the id is kept in the Bundle rather than only in a field.
     */
    public MockResultAnalysisFragment() {}

    /**
     * Stores the id as the "test_id" argument, so onCreateView reads it the same way after
     * recreation.
     */
    public MockResultAnalysisFragment(String testID) {
        setArguments(new Bundle());
        getArguments().putString("test_id", testID);
    }

    void init(View view) {
        getPreviousYearAndMockAnalysis();
        genralModel = new GenralModel();
        btnViewSolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), ViewSolution.class);
                i.putExtra("test_id", strTestId);
                startActivity(i);
                // Resets the shared question-tracking state in AppConstants after the solution
                // screen is launched: the attempted and skipped collections are emptied and the
                // current question index goes back to 0.
                AppConstants.attemptedQues.clear();
                AppConstants.skipQuesCount.clear();
                AppConstants.currentQuesToShow = 0;
            }
        });
        testRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                System.out.println("rating value" + ratingBar.getRating());
                sentRatingDataToServer(ratingBar.getRating() + "");
            }
        });
    }

    /**
     * Posts this test's rating as a "test_series" review for the stored user. The parsed
     * GenralModel replaces the genralModel field.
     */
    void sentRatingDataToServer(String ratinString) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", strTestId);
            jsonObject.put("user_id", Preferences.getUserId());
            jsonObject.put("type", "test_series");
            jsonObject.put("rating", ratinString);
            // With org.json, putting null removes the key, so the body carries no "review" field.
            jsonObject.put("review", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/insert_review_and_rating", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object msg) {
                genralModel = (GenralModel) msg;
                if (genralModel != null) {

                }

            }

            public void onError(String error) {
                // The error Toast is built from the cached view's context.
                Toast.makeText(optionView.getContext(),error,Toast.LENGTH_LONG).show();


            }
        });
    }

    /**
     * Copies each non-null field of the analysis into its view. A null field leaves its view with
     * the layout's text. For obtained 45, total 100, cut-off 60 and max rank 250, the views read
     * "45/100", "Approx Cutoff: 60" and "Out Of 250".
     */
    void setResultAnalyasisValue() {
        // The combined score needs both parts, while the bottom score view further down needs only
        // the obtained score.
        if (mockResultAnalysisModel.getTotal_score() != null && mockResultAnalysisModel.getObtained_score() != null) {
            txtMyScore.setText(mockResultAnalysisModel.getObtained_score().concat("/").concat(mockResultAnalysisModel.getTotal_score()));
        }
        if (mockResultAnalysisModel.getCutt_off() != null) {
            txtCuttOff.setText("Approx Cutoff: ".concat(mockResultAnalysisModel.getCutt_off()));
        }
        if (mockResultAnalysisModel.getMy_rank() != null) {
            txtMyRank.setText(mockResultAnalysisModel.getMy_rank());
        }
        if (mockResultAnalysisModel.getMax_rank() != null) {
            txtOutOfRandk.setText("Out Of ".concat(mockResultAnalysisModel.getMax_rank()));
        }
        if (mockResultAnalysisModel.getMy_name() != null) {
            txtStudentName.setText(mockResultAnalysisModel.getMy_name());
        }
        if (mockResultAnalysisModel.getObtained_score() != null) {
            txtMyScoreBottom.setText(mockResultAnalysisModel.getObtained_score());
        }
        if (mockResultAnalysisModel.getMy_rank() != null) {
            txtMyrankBottom.setText(mockResultAnalysisModel.getMy_rank());
        }
        if (mockResultAnalysisModel.getTopper_name() != null) {
            txtTopperName.setText(mockResultAnalysisModel.getTopper_name());
        }
        if (mockResultAnalysisModel.getTopper_score() != null) {
            txtTopperScore.setText(mockResultAnalysisModel.getTopper_score());
        }
        if (mockResultAnalysisModel.getTopper_rank() != null) {
            txtTopperRank.setText(mockResultAnalysisModel.getTopper_rank());
        }
        if (mockResultAnalysisModel.getMy_profile_pic() != null) {
            // Picasso loads the profile picture URL into the image view.
            Picasso.with(getContext()).load(mockResultAnalysisModel.getMy_profile_pic()).into(imgMyProfilePic);
        }
    }

    /**
     * Requests the analysis for this student and test. Both ids go in the JSON body, and a
     * JSONException is only printed.
     */
    void getPreviousYearAndMockAnalysis() {
        JSONObject itemToPass = new JSONObject();
        try {
            itemToPass.put("student_id", Preferences.getUserId());
            itemToPass.put("test_id", strTestId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/previous_year_and_mocktest_analysis", MockResultAnalysisModel.class, itemToPass, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object msg) {
                mockResultAnalysisModel = (MockResultAnalysisModel) msg;
                // A null result leaves every view unchanged.
                if (mockResultAnalysisModel != null) {
                    setResultAnalyasisValue();
                }

            }

            public void onError(String error) {
                Toast.makeText(optionView.getContext(),error,Toast.LENGTH_LONG).show();


            }
        });
    }
}
