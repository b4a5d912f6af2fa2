/*
 * Shows one subject's chapters as rows with the chapter name and its attempted and total question
 * counts. Tapping a row posts the class, subject, chapter and student ids to a question-fetch
 * service. Depending on the question type in the reply, it opens either the multiple-choice
 * question screen or the subjective PDF screen. The list and subject id come from the constructor
 * or from updateAdapter. Before the multiple-choice screen starts, the shared progress state in
 * AppConstants is reset.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.PracticeSubjectiveQuesActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.QuestionActivity;
import com.Selvatia.TalkingTextB2b.modal.PracticeQuestionModel;
import com.Selvatia.TalkingTextB2b.modal.PracticeTestChapterModel;
import com.Selvatia.TalkingTextB2b.modal.QuestionListModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PracticeTestChapterListAdapter extends RecyclerView.Adapter<PracticeTestChapterListAdapter.ViewHolder> {
    Context context;
    ArrayList<PracticeTestChapterModel> chapterModelArrayList;
    String subjectId;
    /**
     * Holds the latest fetched question set; each successful fetch overwrites it before the screen
     * is chosen.
     */
    PracticeQuestionModel practiceQuestionModel = new PracticeQuestionModel();

    public PracticeTestChapterListAdapter(Context context, ArrayList<PracticeTestChapterModel> chapterModelArrayList, String subjectId) {
        this.context = context;
        this.chapterModelArrayList = chapterModelArrayList;
        this.subjectId = subjectId;
    }

    @NonNull
    @Override
    public PracticeTestChapterListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_chapter_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PracticeTestChapterListAdapter.ViewHolder holder, int position) {
        // Rows are filled and made clickable only while a list is set.
        if (chapterModelArrayList != null) {

            if (chapterModelArrayList.get(position).getChapter_name() !=null) {
                holder.txtChapterName.setText(chapterModelArrayList.get(position).getChapter_name());
            }

            // The total-questions text is written under the same check, so a chapter with no
            // attempted value keeps whatever counts the recycled row view last showed.
            if (chapterModelArrayList.get(position).getTotal_attempted() !=null) {
                holder.txtCount.setText(chapterModelArrayList.get(position).getTotal_attempted());
                holder.txtQuestionCount.setText(chapterModelArrayList.get(position).getTotal_questions());
            }



            // The listener captures this bind's position, and getQuestionList reads the chapter at
            // that index both when building the request and again in the reply callback.
            holder.linearPracticeTestChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQuestionList(position);
                }
            });
        }


    }

    /**
     * Replaces the context, list and subject id together, then rebinds every row so the counts and
     * click targets use the new data.
     */
    public void updateAdapter(Context context,ArrayList<PracticeTestChapterModel> chapterModelArrayList,String subjectId){
        this.context=context;
        this.chapterModelArrayList=chapterModelArrayList;
        this.subjectId=subjectId;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return chapterModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCount,txtQuestionCount;
        TextView txtChapterName;
        LinearLayout linearPracticeTestChapter;

        public ViewHolder( View itemView) {
            super(itemView);
            txtCount = itemView.findViewById(R.id.txt_count);
            txtQuestionCount=itemView.findViewById(R.id.txt_count1);
            txtChapterName = itemView.findViewById(R.id.txt_chapter_name);
            linearPracticeTestChapter = itemView.findViewById(R.id.linear_practice_test_chapter);

        }
    }

    /**
     * Builds the request body and sends it without waiting; the result is handled only in the
     * callback. If a put throws JSONException, the trace is printed and the request still goes out
     * with the keys added before the failure.
     */
    void getQuestionList(int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("class_id", Preferences.getClassId());
            params.put("subject_id", subjectId);
            params.put("chapter_id",chapterModelArrayList.get(position).getChapter_id());
            params.put("student_id",Preferences.getUserId());

        } catch (JSONException e) {
            e.printStackTrace();

        }
        // The model class is handed over with the body, and onSuccess casts the result back to
        // that type.
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/fetch_chapter_question", PracticeQuestionModel.class, params, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                practiceQuestionModel = (PracticeQuestionModel) result;
                // The returned question type picks the screen. The comparison ignores case, and
                // any value other than "mcq" or "subjective" opens nothing, as does either type
                // with no questions.
                if (practiceQuestionModel.getQuestion_type().equalsIgnoreCase("mcq")) {
                if (practiceQuestionModel != null && practiceQuestionModel.getAll_question().size()>0) {
                    Intent intent = new Intent(context, QuestionActivity.class);
                    intent.putExtra("chapter_id",chapterModelArrayList.get(position).getChapter_id());
                    intent.putExtra("subject_id",subjectId);
                    // The whole question set travels to the next screen as a Gson JSON string,
                    // since the intent extra carries it as text.
                    intent.putExtra("question_model",new Gson().toJson(practiceQuestionModel));
                    // Clears the attempted answers and skipped-question records and resets the
                    // start index to 0, so the new session begins at the first question with no
                    // carried-over answers.
                    AppConstants.attemptedQues.clear();
                    AppConstants.skipQuesCount.clear();
                    AppConstants.quesStartIndex=0;
                    context.startActivity(intent);
                }
                }
                else if (practiceQuestionModel.getQuestion_type().equalsIgnoreCase("subjective") && practiceQuestionModel.getAll_question().size()>0){
                    Toast.makeText(context,"Subjective question", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(context,PracticeSubjectiveQuesActivity.class);
                    // Only the first question's question PDF, solution PDF and pdf id are passed;
                    // any further entries in the list are not sent.
                    intent.putExtra("ques_pdf",practiceQuestionModel.getAll_question().get(0).getQuestion_pdf());
                    intent.putExtra("sol_pdf",practiceQuestionModel.getAll_question().get(0).getSolution_pdf());
                    intent.putExtra("pdf_id",practiceQuestionModel.getAll_question().get(0).getPdf_id());
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }


}
