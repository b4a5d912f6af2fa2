/*
 * Backs a list or grid view with class entries: it inflates one row layout per entry and sets that
 * row's text view to the entry's class name. The list given to the constructor, or later to
 * updateAdapter, is what both the row count and each row read from. Replacing that list and
 * notifying observers therefore redraws the whole view.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.classList.ResponseItem;

import java.util.List;

public class ClassAdapter extends BaseAdapter{


    List<ResponseItem> classList;
    Context context;
    OnItemClickListener mItemClickListener;



    public ClassAdapter(Context context, List<ResponseItem> classList) {

        this.classList=classList;
        this.context=context;
    }

    @Override
    public int getCount() {
        // The row count follows the held list's size, so calling this before any list is set
        // throws a NullPointerException.
        return classList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated only when no recycled row is offered; a reused row keeps its
        // layout and only its text is rewritten below.
        if (convertView == null) {
            View grid = new View(context);
            grid = inflater.inflate(R.layout.single_item_class, null);
            convertView = grid;
        }
        // recycled views must show the name of the current position
        TextView className =convertView.findViewById(R.id.txt_sub_name);
        className.setText(classList.get(position).getClassName());
        return convertView;
    }

    /**
     * update adapter list
     *
     * @param classList
     */
    public void updateAdapter(List<ResponseItem> classList) {
        // The reference is swapped rather than copied, so later edits to the caller's list show at
        // the next redraw; notifyDataSetChanged makes the view ask again for the count and rows.
        this.classList = classList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
         void getPosition(String subject_name);
    }

    public void SetOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

}
