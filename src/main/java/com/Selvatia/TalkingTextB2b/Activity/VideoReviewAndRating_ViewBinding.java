/*
 * Sets VideoReviewAndRating's four @BindView fields from its layout, searching the window's decor
 * view when built from the activity alone, and clears them on unbind.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class VideoReviewAndRating_ViewBinding implements Unbinder {
  private VideoReviewAndRating target;

  public VideoReviewAndRating_ViewBinding(VideoReviewAndRating target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoReviewAndRating_ViewBinding(VideoReviewAndRating target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field named in the
    // message.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnNotNow = Utils.findRequiredViewAsType(source, R.id.btn_not_now, "field 'btnNotNow'", Button.class);
    target.videoRatingBar = Utils.findRequiredViewAsType(source, R.id.video_rating, "field 'videoRatingBar'", RatingBar.class);
    target.edtReview = Utils.findRequiredViewAsType(source, R.id.edt_review, "field 'edtReview'", EditText.class);
  }

  @Override
  public void unbind() {
    VideoReviewAndRating target = this.target;
    // Unbinding twice throws, since the first call sets target to null and clears each bound
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmit = null;
    target.btnNotNow = null;
    target.videoRatingBar = null;
    target.edtReview = null;
  }
}
