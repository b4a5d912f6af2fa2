/*
 * Lists boards in a RecyclerView, each row showing the board's name and an image loaded by
 * Picasso. Tapping a row saves that board's id through Preferences and then opens SubjectActivity,
 * so the choice is stored before the next screen starts. The list and Context passed to the
 * constructor are kept as given, and the adapter reads the list on every bind and count.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.SubjectActivity;
import com.Selvatia.TalkingTextB2b.modal.board.DataItem;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.ViewHolder> {

    List<DataItem> boardList;
    Context context;

    public BoardAdapter(List<DataItem> boardList, Context context) {
        this.boardList = boardList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_item_board, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.txtBoardName.setText(boardList.get(position).getBordName());
        // Picasso fetches the image asynchronously and places it in the row's ImageView when it
        // arrives.
        Picasso.with(context).load(boardList.get(position).getBordImg()).into(holder.imgBoard);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound, so the list must not be
                // reordered or changed without notifying the adapter.
                Preferences.setBoardId(boardList.get(position).getBoardId());
                context.startActivity(new Intent(context, SubjectActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return boardList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtBoardName;
        ImageView imgBoard;

        public ViewHolder(View itemView) {
            super(itemView);
            txtBoardName = itemView.findViewById(R.id.txt_board_name);
            imgBoard = itemView.findViewById(R.id.img_board);
        }
    }
}
