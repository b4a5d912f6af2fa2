/*
 * Shows a reviewed quiz as a scrolling list. Each row renders a question, four options and a
 * solution as HTML, shows a row number, and marks options by comparing the attempted answer and
 * the correct answer with the option text. The adapter holds one list and one context;
 * updateAdapter swaps both and forces a full rebind. onCreateViewHolder inflates a row whose
 * ViewHolder binds its views through ButterKnife. onBindViewHolder fills the row and attaches a
 * tap listener on the solution area, which toggles the solution text using the holder's solIndex
 * flag. Holders are recycled, so each colouring branch that finds its match sets all four option
 * rows.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.ViewSolutionModel;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ViewSolutionAdapter extends RecyclerView.Adapter<ViewSolutionAdapter.ViewHolder> {

    /**
     * Read only in onCreateViewHolder, to get a LayoutInflater; updateAdapter can replace it.
     */
    Context context;
    /**
     * Row data indexed by adapter position. The field holds the caller's list by reference, so
     * later changes the caller makes to that list appear only after a notify call, such as the one
     * in updateAdapter.
     */
    ArrayList<ViewSolutionModel> viewSolutionModelArrayList;

    /**
     * Stores the list and the context as given. Rows are built only when the RecyclerView asks for
     * them.
     */
    public ViewSolutionAdapter(ArrayList<ViewSolutionModel> viewSolutionModelArrayList, Context context) {
        this.viewSolutionModelArrayList = viewSolutionModelArrayList;
        this.context = context;
    }

    /**
     * Replaces both the list and the context. Rows created after the call inflate through the new
     * context.
     */
    public void updateAdapter(ArrayList<ViewSolutionModel> viewSolutionModelArrayList, Context context) {
        this.viewSolutionModelArrayList = viewSolutionModelArrayList;
        this.context = context;
        // Makes the RecyclerView read getItemCount again and rebind every visible row. Without it,
        // rows bound from the old list stay on screen.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the row's root layout params be built for the list.
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_view_solution, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one possibly recycled row for the given position. The steps run in this order:
     * solution visibility and text, reset of the toggle flag, question and option HTML, row
     * number, tap listener, then option colouring. Options are identified by comparing their text,
     * not by index, so the answer strings must hold option text for any row to be coloured.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if(viewSolutionModelArrayList != null) {


            // A non-null solution is shown and rendered at once. A null one is hidden with
            // INVISIBLE, which keeps the view's space in the layout, unlike GONE.
            if (viewSolutionModelArrayList.get(position).getSolution() != null) {
                holder.htmlSolution.setVisibility(View.VISIBLE);
                holder.htmlSolution.setHtml(viewSolutionModelArrayList.get(position).getSolution());
            }

            if (viewSolutionModelArrayList.get(position).getSolution() == null) {
                holder.htmlSolution.setVisibility(View.INVISIBLE);
            }

            // This is the row's flag the tap listener below reads: 0 means the next tap fills in
            // the solution, and 1 means it clears it. Every bind sets it back to 0.
            holder.solIndex = 0;


            // HtmlHttpImageGetter loads images named by img tags in the HTML into the given view.
            // Each of these fields is set only when its string is non-null; on null, the view
            // keeps whatever text the holder last showed.
            if (viewSolutionModelArrayList.get(position).getQuestion() != null) {
                holder.htmlQues.setHtml(viewSolutionModelArrayList.get(position).getQuestion(),
                        new HtmlHttpImageGetter(holder.htmlQues));
            }

            if (viewSolutionModelArrayList.get(position).getOption1() != null) {
                holder.htmlOpt1.setHtml(viewSolutionModelArrayList.get(position).getOption1(),
                        new HtmlHttpImageGetter(holder.htmlOpt1));
            }
            if (viewSolutionModelArrayList.get(position).getOption2() != null) {
                holder.htmlOpt2.setHtml(viewSolutionModelArrayList.get(position).getOption2(),
                        new HtmlHttpImageGetter(holder.htmlOpt2));
            }

            if (viewSolutionModelArrayList.get(position).getOption3() != null) {
                holder.htmlOpt3.setHtml(viewSolutionModelArrayList.get(position).getOption3(),
                        new HtmlHttpImageGetter(holder.htmlOpt3));
            }

            if (viewSolutionModelArrayList.get(position).getOption4() != null) {
                holder.htmlOpt4.setHtml(viewSolutionModelArrayList.get(position).getOption4(),
                        new HtmlHttpImageGetter(holder.htmlOpt4));
            }

            // Rows are numbered from one: position 0 shows "1" and position 9 shows "10".
            holder.txtQuesCount.setText(String.valueOf(position + 1));


            // setOnClickListener keeps a single listener, so this replaces the one from the
            // holder's earlier bind. The new listener captures this bind's holder and position.
            holder.linearLaySolution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps alternate from the bind onward. The first tap sets the solution HTML,
                    // the second sets it to an empty string, the third sets it again, and so on.
                    if (holder.solIndex == 0) {

                        // Reads the adapter's list field when the tap happens. If updateAdapter
                        // has swapped the list since this bind, the text comes from the new list
                        // at the captured position.
                        holder.htmlSolution.setHtml(viewSolutionModelArrayList.get(position).getSolution(),
                                new HtmlHttpImageGetter(holder.htmlQues));
                        holder.solIndex = 1;
                    } else {

                        // Emptying the HTML blanks the text but leaves the view's visibility as
                        // the bind set it.
                        holder.htmlSolution.setHtml("");
                        holder.solIndex = 0;

                    }

                }
            });

            // Both answers must be non-null for the right/wrong colouring. Otherwise the else
            // branch at the end marks only the option that matches the correct answer.
            if (viewSolutionModelArrayList.get(position).getAttempted_answer() != null &&
                    viewSolutionModelArrayList.get(position).getCorrectanswer() != null) {

                // Answers are compared with each other, and with option text, ignoring case. For
                // example, an attempted "paris" and a correct "Paris" count as right. Options are
                // tested in order 1 to 4; reaching an option whose text is null throws
                // NullPointerException, because equalsIgnoreCase is called on it.
                if (viewSolutionModelArrayList.get(position).getAttempted_answer().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                    // Right answer: the matching option gets the green radio and its background,
                    // and the other three get the plain radio and white. This clears colours left
                    // by the holder's previous position. If no option matches, no row is touched.
                    if (viewSolutionModelArrayList.get(position).getOption1().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getAttempted_answer())) {
                        holder.imgOption1.setImageResource(R.drawable.radio_button_green);
                        holder.linearOption1.setBackgroundColor(Color.parseColor("#e0fbdf"));
                        holder.imgOption2.setImageResource(R.drawable.radio_);
                        holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption3.setImageResource(R.drawable.radio_);
                        holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption4.setImageResource(R.drawable.radio_);
                        holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    } else if (viewSolutionModelArrayList.get(position).getOption2().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getAttempted_answer())) {
                        holder.imgOption2.setImageResource(R.drawable.radio_button_green);
                        holder.linearOption2.setBackgroundColor(Color.parseColor("#e0fbdf"));
                        holder.imgOption1.setImageResource(R.drawable.radio_);
                        holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption3.setImageResource(R.drawable.radio_);
                        holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption4.setImageResource(R.drawable.radio_);
                        holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    } else if (viewSolutionModelArrayList.get(position).getOption3().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getAttempted_answer())) {
                        holder.imgOption3.setImageResource(R.drawable.radio_button_green);
                        holder.linearOption3.setBackgroundColor(Color.parseColor("#e0fbdf"));
                        holder.imgOption2.setImageResource(R.drawable.radio_);
                        holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption1.setImageResource(R.drawable.radio_);
                        holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption4.setImageResource(R.drawable.radio_);
                        holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    } else if (viewSolutionModelArrayList.get(position).getOption4().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getAttempted_answer())) {
                        holder.imgOption4.setImageResource(R.drawable.radio_button_green);
                        holder.linearOption4.setBackgroundColor(Color.parseColor("#e0fbdf"));
                        holder.imgOption2.setImageResource(R.drawable.radio_);
                        holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption1.setImageResource(R.drawable.radio_);
                        holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        holder.imgOption3.setImageResource(R.drawable.radio_);
                        holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }


                } else {
                    // Wrong answer: the option equal to the attempted answer turns red. The
                    // correct answer is then searched for among the other three options only,
                    // since it cannot equal the attempted one here. That option turns green and
                    // the two left over are reset. Example: attempted matches option 2 and correct
                    // matches option 4, so 2 is red, 4 is green, and 1 and 3 are plain.
                    if (viewSolutionModelArrayList.get(position).getAttempted_answer().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getOption1())) {
                        holder.imgOption1.setImageResource(R.drawable.radio_button_red);
                        holder.linearOption1.setBackgroundColor(Color.parseColor("#fbeddf"));
                        // If none of the other three options matches the correct answer, only the
                        // red row is set on this path.
                        if (viewSolutionModelArrayList.get(position).getOption2().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption2.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption4.setImageResource(R.drawable.radio_);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption3.setImageResource(R.drawable.radio_);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        } else if (viewSolutionModelArrayList.get(position).getOption3().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption3.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption2.setImageResource(R.drawable.radio_);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption4.setImageResource(R.drawable.radio_);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        } else if (viewSolutionModelArrayList.get(position).getOption4().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption4.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption2.setImageResource(R.drawable.radio_);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption3.setImageResource(R.drawable.radio_);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        }


                    } else if (viewSolutionModelArrayList.get(position).getAttempted_answer().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getOption2())) {
                        // Same pattern with option 2 attempted: it turns red, and options 1, 3 and
                        // 4 are checked in that order for the correct answer.
                        holder.imgOption2.setImageResource(R.drawable.radio_button_red);
                        holder.linearOption2.setBackgroundColor(Color.parseColor("#fbeddf"));
                        if (viewSolutionModelArrayList.get(position).getOption1().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption1.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption4.setImageResource(R.drawable.radio_);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption3.setImageResource(R.drawable.radio_);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        } else if (viewSolutionModelArrayList.get(position).getOption3().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption3.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption1.setImageResource(R.drawable.radio_);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption4.setImageResource(R.drawable.radio_);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        } else if (viewSolutionModelArrayList.get(position).getOption4().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption4.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption1.setImageResource(R.drawable.radio_);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption3.setImageResource(R.drawable.radio_);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        }
                    } else if (viewSolutionModelArrayList.get(position).getAttempted_answer().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getOption3())) {
                        // Same pattern with option 3 attempted: options 1, 2 and 4 are checked in
                        // that order for the correct answer.
                        holder.imgOption3.setImageResource(R.drawable.radio_button_red);
                        holder.linearOption3.setBackgroundColor(Color.parseColor("#fbeddf"));
                        if (viewSolutionModelArrayList.get(position).getOption1().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption1.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption4.setImageResource(R.drawable.radio_);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption2.setImageResource(R.drawable.radio_);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        } else if (viewSolutionModelArrayList.get(position).getOption2().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption2.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption1.setImageResource(R.drawable.radio_);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption4.setImageResource(R.drawable.radio_);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));


                        } else if (viewSolutionModelArrayList.get(position).getOption4().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption4.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption4.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption1.setImageResource(R.drawable.radio_);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption2.setImageResource(R.drawable.radio_);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));

                        }
                    } else if (viewSolutionModelArrayList.get(position).getAttempted_answer().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getOption4())) {
                        // Same pattern with option 4 attempted: options 1, 2 and 3 are checked in
                        // that order for the correct answer. If the attempted answer matches no
                        // option at all, no row is coloured.
                        holder.imgOption4.setImageResource(R.drawable.radio_button_red);
                        holder.linearOption4.setBackgroundColor(Color.parseColor("#fbeddf"));
                        if (viewSolutionModelArrayList.get(position).getOption1().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption1.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption3.setImageResource(R.drawable.radio_);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption2.setImageResource(R.drawable.radio_);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        } else if (viewSolutionModelArrayList.get(position).getOption2().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption2.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption1.setImageResource(R.drawable.radio_);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption3.setImageResource(R.drawable.radio_);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        } else if (viewSolutionModelArrayList.get(position).getOption3().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                            holder.imgOption3.setImageResource(R.drawable.radio_button_green);
                            holder.linearOption3.setBackgroundColor(Color.parseColor("#e0fbdf"));
                            holder.imgOption1.setImageResource(R.drawable.radio_);
                            holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            holder.imgOption2.setImageResource(R.drawable.radio_);
                            holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                    }


                }

            } else {
                // Reached when either answer is null. Only the correct option turns green and the
                // other three are reset; nothing turns red. If the correct answer itself is null,
                // equalsIgnoreCase returns false for each non-null option, so no row changes.
                if (viewSolutionModelArrayList.get(position).getOption1().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                    holder.imgOption1.setImageResource(R.drawable.radio_button_green);
                    holder.linearOption1.setBackgroundColor(Color.parseColor("#e0fbdf"));
                    holder.imgOption2.setImageResource(R.drawable.radio_);
                    holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption3.setImageResource(R.drawable.radio_);
                    holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption4.setImageResource(R.drawable.radio_);
                    holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (viewSolutionModelArrayList.get(position).getOption2().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                    holder.imgOption2.setImageResource(R.drawable.radio_button_green);
                    holder.linearOption2.setBackgroundColor(Color.parseColor("#e0fbdf"));
                    holder.imgOption1.setImageResource(R.drawable.radio_);
                    holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption3.setImageResource(R.drawable.radio_);
                    holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption4.setImageResource(R.drawable.radio_);
                    holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (viewSolutionModelArrayList.get(position).getOption3().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                    holder.imgOption3.setImageResource(R.drawable.radio_button_green);
                    holder.linearOption3.setBackgroundColor(Color.parseColor("#e0fbdf"));
                    holder.imgOption2.setImageResource(R.drawable.radio_);
                    holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption1.setImageResource(R.drawable.radio_);
                    holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption4.setImageResource(R.drawable.radio_);
                    holder.linearOption4.setBackgroundColor(Color.parseColor("#FFFFFF"));
                } else if (viewSolutionModelArrayList.get(position).getOption4().equalsIgnoreCase(viewSolutionModelArrayList.get(position).getCorrectanswer())) {
                    holder.imgOption4.setImageResource(R.drawable.radio_button_green);
                    holder.linearOption4.setBackgroundColor(Color.parseColor("#e0fbdf"));
                    holder.imgOption2.setImageResource(R.drawable.radio_);
                    holder.linearOption2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption1.setImageResource(R.drawable.radio_);
                    holder.linearOption1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.imgOption3.setImageResource(R.drawable.radio_);
                    holder.linearOption3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so the count follows updateAdapter once its
        // notification has run.
        return viewSolutionModelArrayList.size();
    }

    /**
     * Its fields are package-private, not private, because
     * ViewSolutionAdapter$ViewHolder_ViewBinding in the same package assigns them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.html_opt1)
        HtmlTextView htmlOpt1;
        @BindView(R.id.html_opt2)
        HtmlTextView htmlOpt2;
        @BindView(R.id.html_opt3)
        HtmlTextView htmlOpt3;
        @BindView(R.id.html_opt4)
        HtmlTextView htmlOpt4;
        @BindView(R.id.html_ques)
        HtmlTextView htmlQues;
        @BindView(R.id.txt_ques_count)
        TextView txtQuesCount;
        @BindView(R.id.rd_opt4)
        ImageView imgOption4;
        @BindView(R.id.rd_opt3)
        ImageView imgOption3;
        @BindView(R.id.rd_opt2)
        ImageView imgOption2;
        @BindView(R.id.rd_opt1)
        ImageView imgOption1;
        @BindView(R.id.linear_option1)
        LinearLayout linearOption1;
        @BindView(R.id.linear_option2)
        LinearLayout linearOption2;
        @BindView(R.id.linear_option3)
        LinearLayout linearOption3;
        @BindView(R.id.linear_option4)
        LinearLayout linearOption4;

        @BindView(R.id.linear_lay_solution)
        LinearLayout linearLaySolution;
        @BindView(R.id.html_solution)
        HtmlTextView htmlSolution;
        /**
         * Toggle state for the solution tap listener. It starts at 0 as an int field default, and
         * every bind sets it back to 0.
         */
        int solIndex;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every BindView field before the holder is returned, so onBindViewHolder can
            // use them. A row layout that lacks one of the ids fails here, when the row is
            // created.
            ButterKnife.bind(this, itemView);

        }
    }
}
