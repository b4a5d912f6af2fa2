/*
 * Shows every question of a mock test in a five-column grid and returns a question position to the
 * calling screen with result code 2. Tapping a grid item returns that item's position. The
 * move-to-next button and back navigation both return AppConstants.currentQuesToShow, so the
 * caller always receives a "question_position" extra however the screen closes.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.RemainingQuestionAdapter;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionList;
import com.Selvatia.TalkingTextB2b.modal.MockTestQuestionModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.google.gson.Gson;

import java.util.ArrayList;

public class QuestionRemaing extends AppCompatActivity {
    @BindView(R.id.recyclerview_question)
    RecyclerView recyclerview_question;

    @BindView(R.id.btn_move_to_next_solution)
    Button btnMoveToNextSolution;
    @BindView(R.id.back_button)
    ImageButton back;
    Context context;
    MockTestQuestionModel mockTestQuestionModel;
    RemainingQuestionAdapter remainingQuestionAdapter;
    ArrayList<MockTestQuestionList> mockTestQuestionListArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_question_remaing);
        ButterKnife.bind(this);
        init();
    }

    void init() {
        context = this;
        Gson gson = new Gson();
        // The caller must pass a "question_model" JSON extra. Gson returns null for a null string,
        // and the next lines call methods on the parsed model.
        mockTestQuestionModel = gson.fromJson(getIntent().getStringExtra("question_model"), MockTestQuestionModel.class);
        mockTestQuestionListArrayList = new ArrayList<>();
        // The adapter is built from the model's full question list, so each grid cell stands for
        // one question in that list.
        remainingQuestionAdapter = new RemainingQuestionAdapter(mockTestQuestionModel.getAll_question(), context);

        // Five columns means, for example, 12 questions fill two full rows and two cells of a
        // third.
        recyclerview_question.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerview_question.setAdapter(remainingQuestionAdapter);

        btnMoveToNextSolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent returnIntent = new Intent();
                // Returning the shared current position lets the caller carry on from where it
                // was, rather than jumping to another question.
                returnIntent.putExtra("question_position", AppConstants.currentQuesToShow);
                setResult(2, returnIntent);
                finish();
            }
        });

        // A tapped question's adapter position is sent back under the same key and result code as
        // the other exits, so the caller handles all three exits the same way.
        remainingQuestionAdapter.setRemainingQuesInterface(new RemainingQuestionAdapter.MyRemainingQuestionInterface() {
            @Override
            public void getSelectedQues(int pos) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("question_position", pos);
                setResult(2, returnIntent);
                finish();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the back button through onBackPressed keeps one code path for setting
                // the result.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("question_position", AppConstants.currentQuesToShow);
        setResult(2, returnIntent);
        // the result must be set before the default back handling finishes the activity
        super.onBackPressed();
        finish();
    }

}
