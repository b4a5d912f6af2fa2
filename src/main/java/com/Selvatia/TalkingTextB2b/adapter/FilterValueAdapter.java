/*
 * Shows the values of one filter as checkboxes and writes the choices into static fields of
 * AppConstants, so the selection outlives the adapter and is shared with any code reading those
 * fields. Each constructor stores just one data source plus a type string, and onBindViewHolder
 * and getItemCount switch on that type, compared ignoring case, to pick the source. "chapter" and
 * "teacher" allow many ids, "price" allows one value, and any other type shows a single checkbox
 * for the mostPurchased flag.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.VideoFilterChapterWiseModel;
import com.Selvatia.TalkingTextB2b.modal.VideoFilterTeacherWiseModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;

import java.util.ArrayList;

public class FilterValueAdapter extends RecyclerView.Adapter<FilterValueAdapter.ViewHolder> {

    Context context;
    ArrayList<VideoFilterChapterWiseModel> chapterWiseModelArrayList;
    ArrayList<VideoFilterTeacherWiseModel> teacherWiseModelArrayList;
    ArrayList<String> priceTypeArrayList;
    String strMostPurchased;
    /**
     * Must match the constructor used: building with the chapter list but a type of "teacher"
     * leaves teacherWiseModelArrayList null, so getItemCount throws.
     */
    String type;

    public FilterValueAdapter(Context context, ArrayList<VideoFilterChapterWiseModel> chapterWiseModelArrayList, String type) {
        this.context = context;
        this.chapterWiseModelArrayList = chapterWiseModelArrayList;
        this.type = type;
    }

    public FilterValueAdapter(ArrayList<VideoFilterTeacherWiseModel> teacherWiseModelArrayList, Context context, String type) {
        this.context = context;
        this.teacherWiseModelArrayList = teacherWiseModelArrayList;
        this.type = type;
    }

    public FilterValueAdapter(ArrayList<String> priceTypeArrayList, String type, Context context) {
        this.context = context;
        this.priceTypeArrayList = priceTypeArrayList;
        this.type = type;
    }

    public FilterValueAdapter(String strMostPurchased, String type, Context context) {
        this.context = context;
        this.strMostPurchased = strMostPurchased;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_filter_value, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (type.equalsIgnoreCase("chapter")) {
            final String chapterId = chapterWiseModelArrayList.get(position).getChapter_id();
            holder.checkBox.setText(chapterWiseModelArrayList.get(position).getChapter_name());
            // The checked state is restored from the shared list on every bind, because a recycled
            // checkbox still shows the state of the row it last held.
            holder.checkBox.setChecked(AppConstants.selectedChapterList.contains(chapterId));
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before its click listener runs, so isChecked here
                    // is the state after the tap.
                    if (holder.checkBox.isChecked()) {
                        // Stores the chapter id rather than the row position, so the selection
                        // still holds if the list order changes.
                        AppConstants.selectedChapterList.add(chapterId);
                    } else {
                        AppConstants.selectedChapterList.remove(chapterId);
                    }
                }
            });
        } else if (type.equalsIgnoreCase("teacher")) {
            final String teacherId = teacherWiseModelArrayList.get(position).getTeacher_id();
            holder.checkBox.setText(teacherWiseModelArrayList.get(position).getTeacher_name());
            holder.checkBox.setChecked(AppConstants.selectedTeacherList.contains(teacherId));
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.checkBox.isChecked()) {
                        AppConstants.selectedTeacherList.add(teacherId);
                    } else {
                        AppConstants.selectedTeacherList.remove(teacherId);
                    }
                }
            });
        } else if (type.equalsIgnoreCase("price")) {
            final String price = priceTypeArrayList.get(position);
            holder.checkBox.setText(price);
            // Only the row whose text equals AppConstants.selectedPrice is checked, which limits
            // price to one choice.
            holder.checkBox.setChecked(price.equals(AppConstants.selectedPrice));
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking clears the choice to an empty string; the redraw then unchecks
                    // every other price row, since none equals the new value. For example, with
                    // "A" selected, tapping "B" sets "B" and the redraw unchecks "A".
                    AppConstants.selectedPrice = holder.checkBox.isChecked() ? price : "";
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.checkBox.setText(strMostPurchased);
            // mostPurchased is a single shared boolean, read and written directly with no list.
            holder.checkBox.setChecked(AppConstants.mostPurchased);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConstants.mostPurchased = holder.checkBox.isChecked();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (type.equalsIgnoreCase("chapter")) {
            return chapterWiseModelArrayList.size();
        } else if (type.equalsIgnoreCase("teacher")) {
            return teacherWiseModelArrayList.size();
        } else if (type.equalsIgnoreCase("price")) {
            return priceTypeArrayList.size();
        }
        // Any type other than the three named ones shows exactly one row, the mostPurchased
        // checkbox.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box_filter_value);
        }
    }
}
