/*
 * Looks up each view of a VideoDescActivity screen by resource ID and stores it in the matching
 * activity field, then clears those fields again on unbind. All lookups happen at construction,
 * searching either the activity's window decor view or a given root view, so the layout must
 * already be set before a binding is made. The binding holds the activity in target until unbind,
 * which nulls every bound field and rejects any later call.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public class VideoDescActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private VideoDescActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be
   * inflated, or the first required lookup fails.
   */
  public VideoDescActivity_ViewBinding(VideoDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an ID is absent under source, or the view is not of the stated
   * class, findRequiredViewAsType throws and binding stops partway, leaving the earlier fields
   * already assigned. The quoted string only names the field in that error message.
   */
  public VideoDescActivity_ViewBinding(VideoDescActivity target, View source) {
    this.target = target;

    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
    target.recyclerViewCourseItem = Utils.findRequiredViewAsType(source, R.id.recyclerview_course_item, "field 'recyclerViewCourseItem'", RecyclerView.class);
    target.recyclerViewUserRating = Utils.findRequiredViewAsType(source, R.id.reviews_and_rating_recycler_view, "field 'recyclerViewUserRating'", RecyclerView.class);
    target.txtTotalRating = Utils.findRequiredViewAsType(source, R.id.txt_total_rating, "field 'txtTotalRating'", TextView.class);
    target.txtTotalRatingUser = Utils.findRequiredViewAsType(source, R.id.txt_total_rating_user, "field 'txtTotalRatingUser'", TextView.class);
    target.txtReviewUsers = Utils.findRequiredViewAsType(source, R.id.txt_review_users, "field 'txtReviewUsers'", TextView.class);
    target.txtFiveRatingUsers = Utils.findRequiredViewAsType(source, R.id.txt_five_rating_user, "field 'txtFiveRatingUsers'", TextView.class);
    target.txtFourRatingUsers = Utils.findRequiredViewAsType(source, R.id.txt_four_rating_user, "field 'txtFourRatingUsers'", TextView.class);
    target.txtThreeRatingUsers = Utils.findRequiredViewAsType(source, R.id.txt_three_rating_user, "field 'txtThreeRatingUsers'", TextView.class);
    target.txtTwoRatingUsers = Utils.findRequiredViewAsType(source, R.id.txt_two_rating_user, "field 'txtTwoRatingUsers'", TextView.class);
    target.txtOneRatingUsers = Utils.findRequiredViewAsType(source, R.id.txt_one_rating_user, "field 'txtOneRatingUsers'", TextView.class);
    target.imageViewTeacherPic = Utils.findRequiredViewAsType(source, R.id.img_teacher_pic, "field 'imageViewTeacherPic'", ImageView.class);
    target.txtDiscountRat = Utils.findRequiredViewAsType(source, R.id.txt_discounted_rate, "field 'txtDiscountRat'", TextView.class);
    target.txtOrigenalRate = Utils.findRequiredViewAsType(source, R.id.txt_origenal_rate, "field 'txtOrigenalRate'", TextView.class);
    target.txtTopicName = Utils.findRequiredViewAsType(source, R.id.txt_topic_name, "field 'txtTopicName'", TextView.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txt_rating, "field 'txtRating'", TextView.class);
    target.txtNoOfViews = Utils.findRequiredViewAsType(source, R.id.txt_no_of_views, "field 'txtNoOfViews'", TextView.class);
    target.txtSpecialOffer = Utils.findRequiredViewAsType(source, R.id.txt_special_offer, "field 'txtSpecialOffer'", TextView.class);
    target.linearLayoutBuyNow = Utils.findRequiredViewAsType(source, R.id.linear_buy_now, "field 'linearLayoutBuyNow'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.linearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.lay_price, "field 'linearLayoutPrice'", LinearLayout.class);
    target.linearPurches = Utils.findRequiredViewAsType(source, R.id.linear_purches, "field 'linearPurches'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.txtCoursItem = Utils.findRequiredViewAsType(source, R.id.txt_cours_item, "field 'txtCoursItem'", TextView.class);
    // The player view is cast to SimpleExoPlayerView, so the layout element with this ID must be
    // that class or a subclass of it.
    target.exo_player_view = Utils.findRequiredViewAsType(source, R.id.exo_player_view, "field 'exo_player_view'", SimpleExoPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoDescActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even though the fields
    // are still being reset below.
    this.target = null;

    target.txtDescription = null;
    target.recyclerViewCourseItem = null;
    target.recyclerViewUserRating = null;
    target.txtTotalRating = null;
    target.txtTotalRatingUser = null;
    target.txtReviewUsers = null;
    target.txtFiveRatingUsers = null;
    target.txtFourRatingUsers = null;
    target.txtThreeRatingUsers = null;
    target.txtTwoRatingUsers = null;
    target.txtOneRatingUsers = null;
    target.imageViewTeacherPic = null;
    target.txtDiscountRat = null;
    target.txtOrigenalRate = null;
    target.txtTopicName = null;
    target.txtRating = null;
    target.txtNoOfViews = null;
    target.txtSpecialOffer = null;
    target.linearLayoutBuyNow = null;
    target.imgShare = null;
    target.imgLike = null;
    target.linearLayoutPrice = null;
    target.linearPurches = null;
    target.spinner = null;
    target.txtCoursItem = null;
    target.exo_player_view = null;
  }
}
