/*
 * Lists audio entries in a RecyclerView. Each DataItem fills one audio_raw row with its audio name
 * and description. Tapping the row's forword image opens AudioDiscActivity with that item's audio
 * id and the chapter name given to the constructor.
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
import com.Selvatia.TalkingTextB2b.activity.AudioDiscActivity;
import com.Selvatia.TalkingTextB2b.modal.fetch_mobile_audio.DataItem;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.MyViewHolder> {

    Context context;
    List<DataItem>data;
    /**
     * Chapter name shared by every row; each tap passes it unchanged as the chapter_name extra.
     */
    String chapter_name;
    public AudioAdapter(Context context, List<DataItem> data,String chapter_name) {
        this.context = context;
        this.data = data;
        this.chapter_name = chapter_name;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.audio_raw, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.name.setText(data.get(position).getAudioName());
        holder.disc.setText(data.get(position).getAudioDesc());
        holder.forword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is picked by the position captured when the row was bound, and its
                // audio id travels under the audio_id extra key.
                context.startActivity(new Intent(context, AudioDiscActivity.class).putExtra("audio_id",data.get(position).getAudioId()).putExtra("chapter_name",chapter_name));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every DataItem gets a row, so the count is simply the list size.
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView forword;
        TextView name,disc;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            forword = itemView.findViewById(R.id.forword);
            name = itemView.findViewById(R.id.name);
            disc = itemView.findViewById(R.id.disc);

        }
    }
}
