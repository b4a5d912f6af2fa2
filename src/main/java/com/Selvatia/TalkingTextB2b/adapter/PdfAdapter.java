/*
 * Lists PDF entries by name in a RecyclerView and opens the ShowPdf screen for a tapped entry.
 * onCreateViewHolder inflates the row layout, and its ViewHolder binds the views through
 * ButterKnife. onBindViewHolder sets the name and a click handler, and udateAdapter swaps in a new
 * list and context and redraws every row.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.ShowPdf;
import com.Selvatia.TalkingTextB2b.modal.PdfListModel;

import java.util.ArrayList;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.ViewHolder> {

    ArrayList<PdfListModel> pdfListModelArrayList;
    Context context;

    public PdfAdapter(Context context, ArrayList<PdfListModel> pdfListModelArrayList) {
        this.context = context;
        this.pdfListModelArrayList = pdfListModelArrayList;
    }


    /**
     * The new list replaces the old reference instead of being merged with it, and
     * notifyDataSetChanged makes RecyclerView rebind every visible row against it.
     */
    public void udateAdapter(Context context, ArrayList<PdfListModel> pdfListModelArrayLis) {
        this.context = context;
        this.pdfListModelArrayList = pdfListModelArrayLis;

        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_pdf_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (pdfListModelArrayList != null) {
            // A null name leaves the row's text unchanged, but the click handler below is still
            // attached.
            if (pdfListModelArrayList.get(position).getPdf_name() != null) {
                holder.txtPdfName.setText(pdfListModelArrayList.get(position).getPdf_name());
            }


            // The handler reads the item at the position captured when the row was bound and
            // passes its image path, not its name, to ShowPdf under the key "question_pdf". The
            // path is also printed to standard output.
            holder.relativeLay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    System.out.println("pdf pathe" + pdfListModelArrayList.get(position).getImagepath());

                    Intent intent = new Intent(context, ShowPdf.class);
                    intent.putExtra("question_pdf", pdfListModelArrayList.get(position).getImagepath());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return pdfListModelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_pdf_name)
        TextView txtPdfName;

        @BindView(R.id.relative_lay_pdf)
        RelativeLayout relativeLay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
