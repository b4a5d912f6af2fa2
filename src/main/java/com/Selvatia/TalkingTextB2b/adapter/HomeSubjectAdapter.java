/*
 * Lists syllabus subjects in a RecyclerView, each card showing the subject name and a
 * Picasso-loaded logo and playing a shake animation when bound. A tap does one of three things,
 * chosen by the type string set in updateAdapter. For "mock" it opens the mock test list. For
 * "practics" it asks the server through getInterMediateData and opens the previous-year paper
 * screen from the answer. For any other type it saves the subject to Preferences and opens the
 * course detail screen. The constructor leaves type unset, so updateAdapter has to supply it
 * before rows are bound.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.CourseDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.MockTestList;
import com.Selvatia.TalkingTextB2b.activity.TestSeries.PreviousYearPaperActivity;
import com.Selvatia.TalkingTextB2b.modal.PreviousYearSubOrMcqModel;
import com.Selvatia.TalkingTextB2b.network.modal.SyllabusOverviewItem;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSubjectAdapter extends RecyclerView.Adapter<HomeSubjectAdapter.ViewHolder> {

    List<SyllabusOverviewItem> dashboardSubjectModelArrayList;
    Context context;
    /**
     * Holds the most recent server answer read in getInterMediateData's success handler.
     */
    PreviousYearSubOrMcqModel previousYearSubOrMcqModel;
    /**
     * type chooses the tap action in onBindViewHolder and is set only by updateAdapter.
     */
    String counterpostion,type;

    public HomeSubjectAdapter(List<SyllabusOverviewItem> dashboardSubjectModelArrayList, Context context) {
        this.dashboardSubjectModelArrayList = dashboardSubjectModelArrayList;
        this.context = context;

    }

    public void updateAdapter(List<SyllabusOverviewItem> dashboardSubjectModelArrayList, Context context,String type) {
        this.dashboardSubjectModelArrayList = dashboardSubjectModelArrayList;
        this.context = context;
        this.type=type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeSubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_subject, parent, false);
        return new HomeSubjectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSubjectAdapter.ViewHolder holder, final int position) {

        // With a null name or logo the matching view is not touched, so it keeps whatever it
        // showed before.
        if (dashboardSubjectModelArrayList.get(position).getSubjectName() != null) {
            holder.txtSubjectName.setText(dashboardSubjectModelArrayList.get(position).getSubjectName());
        }
        if (dashboardSubjectModelArrayList.get(position).getSubjectLogo() != null) {
            Picasso.with(context).load(dashboardSubjectModelArrayList.get(position).getSubjectLogo()).into(holder.back);
        }

        Log.d("otpval",dashboardSubjectModelArrayList.get(position).getSubjectName()+ "   ");

        // The animation is loaded and started on every bind, so a card shakes again each time it
        // is rebound, for example when it scrolls back into view.
        Animation startAnimation = AnimationUtils.loadAnimation(context,R.anim.shake);
        holder.linearLayoutAnim.startAnimation(startAnimation);
    // The comparison is case-sensitive: only the exact strings "mock" and "practics" pick the
    // first two branches. Any other value, including "Mock", falls through to the course detail
    // branch.
    if(type.equals("mock")) {
        holder.linearLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, MockTestList.class);
                intent.putExtra("subject_id",dashboardSubjectModelArrayList.get(position).getSubjectId());
                    context.startActivity(intent);

            }
        });
    }else if(type.equals("practics")){
holder.linearLayoutAnim.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // This caller always passes "previous_year", so the type check inside the success handler of
      // getInterMediateData matches for these taps.
      getInterMediateData(dashboardSubjectModelArrayList.get(position).getSubjectId(),"previous_year");

    }
});
    }else {
        holder.linearLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.d("audioaa",dashboardSubjectModelArrayList.get(position).getSubjectId()+"    aaaaaaaaaaaa");
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("subject_id", dashboardSubjectModelArrayList.get(position).getSubjectId());
                intent.putExtra("subject_name", dashboardSubjectModelArrayList.get(position).getSubjectName());
                // Besides the intent extras, the subject name and id are written to Preferences
                // before the activity starts.
                Preferences.setSubjectName(dashboardSubjectModelArrayList.get(position).getSubjectName());
                Preferences.setSubjectId(dashboardSubjectModelArrayList.get(position).getSubjectId());

                context.startActivity(intent);

            }

        });
    }

    }

    @Override
    public int getItemCount() {
        Log.d("sizeeee",""+dashboardSubjectModelArrayList.size());
        return dashboardSubjectModelArrayList.size();
    }

    /**
     * Posts class id, subject id and type as JSON and, once the server answers, opens the
     * previous-year paper screen with the question type it reported. The call returns at once; the
     * activity starts later from onSuccess. The type parameter hides the adapter's field of the
     * same name, so the checks below read the argument.
     */
    void getInterMediateData(String strSubjectId,  String type) {

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("class_id", Preferences.getClassId());
            jsonObject.put("subject_id", strSubjectId);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/fetching_subjective_or_mcq", PreviousYearSubOrMcqModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                System.out.println("I m in uOtpuuVerification");
                previousYearSubOrMcqModel = (PreviousYearSubOrMcqModel) response;

                // Nothing opens when the answer has no question type or when type is not
                // "previous_year" in any letter case.
                if (previousYearSubOrMcqModel.getQuestion_type() != null) {
                    if (type.equalsIgnoreCase("previous_year")) {
                        Intent intent = new Intent(context, PreviousYearPaperActivity.class);
                        intent.putExtra("subject_id", strSubjectId);
                        // "mcq" adds only question_type; "subjective" also adds type "practic".
                        // Any other question type, such as "video", opens the screen with just
                        // subject_id.
                        if (previousYearSubOrMcqModel.getQuestion_type().equalsIgnoreCase("mcq")) {
                            intent.putExtra("question_type", "mcq");
                        } else if (previousYearSubOrMcqModel.getQuestion_type().equalsIgnoreCase("subjective")) {

                            intent.putExtra("question_type", "subjective");
                            intent.putExtra("type", "practic");
                        }
                        context.startActivity(intent);
                    }

                }
            }

            @Override
            public void onError(String error) {
                // A failed request shows its error message in a short toast and opens nothing.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();

            }

        });


    }


    /**
     * Finds the card's views once per holder with findViewById, so each bind reuses them instead
     * of searching again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout linearLayoutAnim;
        TextView txtSubjectName;
        ImageView back;
        LinearLayout linearStarSubject;
        ImageView imgSubLogo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSubjectName = itemView.findViewById(R.id.gd_sub_name);
            back =itemView.findViewById(R.id.back);

            linearStarSubject = itemView.findViewById(R.id.lay);
            linearLayoutAnim = itemView.findViewById(R.id.linanim);

        }
    }
}
