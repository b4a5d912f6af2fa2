/*
 * Connects LiveTestResultAnalysisFragment's view fields to the views of an inflated layout and
 * later releases them. The constructor looks up each of the ten views by id and assigns it to the
 * matching field. unbind clears the stored target and then the same ten fields, and it may be
 * called only once.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestResultAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private LiveTestResultAnalysisFragment target;

  public LiveTestResultAnalysisFragment_ViewBinding(LiveTestResultAnalysisFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, ButterKnife throws, and the quoted description names the field in the error.
    target.txtAvgScore = Utils.findRequiredViewAsType(source, R.id.txt_avg_score, "field 'txtAvgScore'", TextView.class);
    target.txtAttemptedQues = Utils.findRequiredViewAsType(source, R.id.txt_attempted_ques, "field 'txtAttemptedQues'", TextView.class);
    target.txtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'txtAccuracy'", TextView.class);
    target.txtPercenTile = Utils.findRequiredViewAsType(source, R.id.txt_percentile, "field 'txtPercenTile'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtRank = Utils.findRequiredViewAsType(source, R.id.txt_rank, "field 'txtRank'", TextView.class);
    target.recyclerViewLeaderBoard = Utils.findRequiredViewAsType(source, R.id.recycler_view_leader_board, "field 'recyclerViewLeaderBoard'", RecyclerView.class);
    target.liveTestProgress = Utils.findRequiredViewAsType(source, R.id.live_test_progress, "field 'liveTestProgress'", ProgressBar.class);
    target.txtOverallRank = Utils.findRequiredViewAsType(source, R.id.txt_overall_rank, "field 'txtOverallRank'", TextView.class);
    target.testRatingBar = Utils.findRequiredViewAsType(source, R.id.test_rating, "field 'testRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    LiveTestResultAnalysisFragment target = this.target;
    // Guards against a repeated unbind. The target is cleared before its fields, so the guard
    // trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds views from a hierarchy that is
    // being torn down.
    target.txtAvgScore = null;
    target.txtAttemptedQues = null;
    target.txtAccuracy = null;
    target.txtPercenTile = null;
    target.txtScore = null;
    target.txtRank = null;
    target.recyclerViewLeaderBoard = null;
    target.liveTestProgress = null;
    target.txtOverallRank = null;
    target.testRatingBar = null;
  }
}
