/*
 * Fills the four annotated view fields of a leaderboard row's ViewHolder, looking each id up in
 * the row view and checking its class. unbind sets those fields back to null and drops the holder.
 * A missing id or a wrong view class fails in the constructor with a message naming the field. One
 * instance serves one holder: after unbind, a second call throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestLeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveTestLeaderBoardAdapter.ViewHolder target;

  public LiveTestLeaderBoardAdapter$ViewHolder_ViewBinding(LiveTestLeaderBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtTopperName = Utils.findRequiredViewAsType(source, R.id.txt_topper_name, "field 'txtTopperName'", TextView.class);
    target.imgTopper = Utils.findRequiredViewAsType(source, R.id.img_topper, "field 'imgTopper'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveTestLeaderBoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRank = null;
    target.txtScore = null;
    target.txtTopperName = null;
    target.imgTopper = null;
  }
}
