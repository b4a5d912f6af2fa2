/*
 * Shows the names of the tests inside one combo as a plain list, one row per MockTestModel.
 * MockTestComboAdapter nests one of these in each combo row and calls updateAdapter during its own
 * bind to swap in that combo's tests.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.MockTestModel;

import java.util.ArrayList;

public class MockComboTestAdapter extends RecyclerView.Adapter<MockComboTestAdapter.ViewHolder> {
    Context context;

    ArrayList<MockTestModel> mockTestModelArrayList;

    public MockComboTestAdapter(ArrayList<MockTestModel> mockTestModelArrayList, Context context){
        this.mockTestModelArrayList=mockTestModelArrayList;
        this.context=context;
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row, so the caller's
     * list is used exactly as it stands.
     */
    public void updateAdapter(ArrayList<MockTestModel> mockTestModelArrayList, Context context){
        this.mockTestModelArrayList=mockTestModelArrayList;
        this.context=context;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.single_item_mock_combo_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is bound; a null name skips setText, so a recycled view keeps whatever
        // text it showed before.
        if(mockTestModelArrayList.get(position).getTest_name()!=null){
            holder.txtTestName.setText(mockTestModelArrayList.get(position).getTest_name());
        }
    }

    @Override
    public int getItemCount() {
        return mockTestModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTestName,txtPrice,txtDiscount,txtCount;




        public ViewHolder(View view) {
            super(view);
            txtTestName=view.findViewById(R.id.txt_test_name);
        }
    }
}
