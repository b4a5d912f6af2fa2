/*
 * Fills the view fields of a VideoDescriptionActivity from its layout by resource ID and empties
 * them again when unbind is called. Every lookup runs in the constructor, from the decor view of
 * the activity's window or from a supplied root, so the layout has to be in place first. Target
 * holds the activity between the two steps; unbind clears it and every bound field, and a later
 * unbind throws.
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

public class VideoDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check on this field is what rejects a second unbind.
   */
  private VideoDescriptionActivity target;

  /**
   * The decor view only contains the bound IDs once the activity's layout has been set, so this
   * form must not be called earlier.
   */
  public VideoDescriptionActivity_ViewBinding(VideoDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID or a view of another class makes findRequiredViewAsType throw, ending the
   * constructor with only the earlier fields assigned; the quoted field name appears in that
   * exception's message.
   */
  public VideoDescriptionActivity_ViewBinding(VideoDescriptionActivity target, View source) {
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
    // Bound as a TextView, so the element with this ID must be a TextView or subclass, not a
    // button container like the LinearLayout above.
    target.txtAddToCart = Utils.findRequiredViewAsType(source, R.id.txt_add_to_cart, "field 'txtAddToCart'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.linearLayoutPrice = Utils.findRequiredViewAsType(source, R.id.lay_price, "field 'linearLayoutPrice'", LinearLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.txtCoursItem = Utils.findRequiredViewAsType(source, R.id.txt_cours_item, "field 'txtCoursItem'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDescriptionActivity target = this.target;
    // Guards against a double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding drops the activity before the fields are reset below.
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
    target.txtAddToCart = null;
    target.imgShare = null;
    target.imgLike = null;
    target.linearLayoutPrice = null;
    target.spinner = null;
    target.txtCoursItem = null;
  }
}
