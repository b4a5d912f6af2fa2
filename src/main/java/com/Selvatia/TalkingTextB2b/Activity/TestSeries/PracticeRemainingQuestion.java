/*
 * Shows every question of a practice session in a five-column grid and returns the question to
 * jump to. init rebuilds the question model from a JSON string extra with Gson, gives its question
 * list to the adapter and attaches three handlers. The next button and a tap on the grid both
 * finish with result code 2 and a question_position extra, while the back button closes without
 * that data.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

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
import com.Selvatia.TalkingTextB2b.adapter.PracticeRemainingQuesAdapter;
import com.Selvatia.TalkingTextB2b.modal.PracticeQuestionModel;
import com.Selvatia.TalkingTextB2b.modal.QuestionListModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.google.gson.Gson;

import java.util.ArrayList;

public class PracticeRemainingQuestion extends AppCompatActivity {

    //    Component Initailization
    @BindView(R.id.recyclerview_question)
    RecyclerView recyclerview_question;
    @BindView(R.id.btn_move_to_next_solution)
    Button btnMoveToNextSolution;
    @BindView(R.id.back_button)
    ImageButton back;

    //    Instance Declaration
    PracticeRemainingQuesAdapter remainingQuestionAdapter;
    PracticeQuestionModel mockTestQuestionModel;
    ArrayList<QuestionListModel> mockTestQuestionListArrayList;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_practice_remainig);
        ButterKnife.bind(this);
        init();
    }

    void init(){
        context = this;
        // The caller must pass question_model as JSON; if it is absent, Gson yields null and the
        // adapter line below cannot read the questions.
        mockTestQuestionModel = new Gson().fromJson(getIntent().getStringExtra("question_model"), PracticeQuestionModel.class);
        mockTestQuestionListArrayList = new ArrayList<>();
        remainingQuestionAdapter = new PracticeRemainingQuesAdapter(mockTestQuestionModel.getAll_question(), context);
        // With five columns, twelve questions fill rows of 5, 5 and 2.
        recyclerview_question.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerview_question.setAdapter(remainingQuestionAdapter);

// Button to move back from this activity
        btnMoveToNextSolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent returnIntent = new Intent();
                // Sends back the index held in AppConstants.currentQuesToShow rather than one
                // picked on this screen.
                returnIntent.putExtra("question_position", AppConstants.currentQuesToShow);
                setResult(2, returnIntent);
                finish();
            }
        });

// set custom adapter on click item method
        remainingQuestionAdapter.setRemainingQuesInterface(new PracticeRemainingQuesAdapter.MyRemainingQuestionInterface() {
            @Override
            public void getSelectedQues(int position) {

                Intent returnIntent = new Intent();
                returnIntent.putExtra("question_position", position);
                setResult(2, returnIntent);
                finish();
            }
        });

// back button to go back from this activity
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving via back sets no result, so the caller receives the default canceled
                // code and no question_position.
                onBackPressed();
            }
        });

    }
}
