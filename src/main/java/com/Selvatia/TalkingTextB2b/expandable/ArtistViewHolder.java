/*
 * Looks up the name TextView once when the row view is created, so that setArtistName can write
 * text into it on each bind without searching the layout again.
 */
package com.Selvatia.TalkingTextB2b.expandable;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Selvatia.TalkingTextB2b.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * Child view holder showing an artist name in the expandable list
 */

public class ArtistViewHolder extends ChildViewHolder {

  private TextView childTextView;
  LinearLayout linearLayout;

  public ArtistViewHolder(View itemView) {
    super(itemView);
    childTextView = itemView.findViewById(R.id.list_item_artist_name);
  }

  public void setArtistName(String name) {
    childTextView.setText(name);
  }
}
