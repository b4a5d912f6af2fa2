/*
 * A dialog that shows the tally of a finished quiz or mock test and lets the user either leave the
 * host screen or close the dialog. The constructor with counts stores them in the argument Bundle,
 * and onCreateView reads them back into fields. init then fills the text views and wires the two
 * buttons. Keeping the counts in the arguments lets them survive the dialog being recreated
 * through the no-argument constructor.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.Selvatia.TalkingTextB2b.R;

public class ResultPopUp extends DialogFragment {

    private View optionView;

    TextView txtCorrect, txtWrong, txtUnattempted;

    Button btnCancel, btnPause;

    /**
     * These are read from the arguments in onCreateView, and init relies on them being set first.
     */
    int correctQues, wrongQues, totalQues;

    String callingActivity;

    TextView txtCorrectLbl, txtUnattemptedLbl, txtWrongLbl;

    CheckBox checkBoxResult;


    public ResultPopUp() {}

    public ResultPopUp(int correctQues, int wrongQues, int totalQues, String callingActivity){
        setArguments(new Bundle());
        getArguments().putInt("correct_ques", correctQues);
        getArguments().putInt("wrong_ques", wrongQues);
        getArguments().putInt("total_ques", totalQues);
        getArguments().putString("calling_activity", callingActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        // Reads the arguments on every onCreateView, so the fields always match what the
        // constructor stored.
        correctQues = getArguments().getInt("correct_ques");
        wrongQues = getArguments().getInt("wrong_ques");
        totalQues = getArguments().getInt("total_ques");
        callingActivity = getArguments().getString("calling_activity");

        if(optionView==null){
            optionView = inflater.inflate(R.layout.fragment_result_pop_up, container, false);
        }

        init(optionView);

        return optionView;
    }

    void init(View view){

        txtCorrect = view.findViewById(R.id.txt_correct);
        txtWrong = view.findViewById(R.id.txt_wrong);
        txtUnattempted = view.findViewById(R.id.txt_unattempted);
        btnPause = view.findViewById(R.id.btn_pause);
        btnCancel = view.findViewById(R.id.btn_cancel);
        txtCorrectLbl = view.findViewById(R.id.txt_correct_lbl);
        txtUnattemptedLbl = view.findViewById(R.id.txt_unattempted_lbl);
        txtWrongLbl = view.findViewById(R.id.txt_wrong_lbl);
        checkBoxResult = view.findViewById(R.id.chb_result_popup);

        txtCorrect.setText(String.valueOf(correctQues));
        txtWrong.setText(String.valueOf(wrongQues));
        // Unattempted is total minus answered, so with 10 total, 6 correct and 3 wrong it shows 1.
        txtUnattempted.setText(String.valueOf(totalQues-(correctQues+wrongQues)));

        // For the "mock" caller (case ignored) the three rows are relabelled, the third value is
        // replaced by the plain total, and the checkbox is hidden but still keeps its space in the
        // layout.
        if(callingActivity.equalsIgnoreCase("mock")){
            txtCorrectLbl.setText("Attempted Ques");
            txtWrongLbl.setText("Skip Ques");
            txtUnattemptedLbl.setText("Unattempted Ques");
            txtUnattempted.setText(""+totalQues);
            checkBoxResult.setVisibility(View.INVISIBLE);
        }

        onClickListeners();
    }

    void onClickListeners(){

        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this dialog.
                getActivity().finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog and leaves the host screen as it was.
                dismiss();
            }
        });
    }
}
