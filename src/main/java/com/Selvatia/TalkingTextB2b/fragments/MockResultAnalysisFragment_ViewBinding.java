/*
 * Connects MockResultAnalysisFragment's thirteen view fields to an inflated layout and releases
 * them later. The constructor resolves every field by id from source. unbind nulls the target and
 * then each field, and a second call throws.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class MockResultAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The only state this binding keeps. It becomes null after unbind.
   */
  private MockResultAnalysisFragment target;

  public MockResultAnalysisFragment_ViewBinding(MockResultAnalysisFragment target, View source) {
    this.target = target;

    // R.id.txt_score is bound to txtMyScore here, the same id that LiveTestResultAnalysisFragment
    // binds to txtScore in its own layout. Each required lookup throws if the id is missing or the
    // view has another type.
    target.txtMyScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtMyScore'", TextView.class);
    target.txtCuttOff = Utils.findRequiredViewAsType(source, R.id.txt_approx_cut_off, "field 'txtCuttOff'", TextView.class);
    target.txtMyRank = Utils.findRequiredViewAsType(source, R.id.txt_my_rank, "field 'txtMyRank'", TextView.class);
    target.txtOutOfRandk = Utils.findRequiredViewAsType(source, R.id.txt_out_off_rank, "field 'txtOutOfRandk'", TextView.class);
    target.btnViewSolution = Utils.findRequiredViewAsType(source, R.id.btn_view_solution, "field 'btnViewSolution'", Button.class);
    target.imgMyProfilePic = Utils.findRequiredViewAsType(source, R.id.img_my_profile_pic, "field 'imgMyProfilePic'", ImageView.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txt_student_name, "field 'txtStudentName'", TextView.class);
    target.txtMyScoreBottom = Utils.findRequiredViewAsType(source, R.id.txt_my_score_bottom, "field 'txtMyScoreBottom'", TextView.class);
    target.txtMyrankBottom = Utils.findRequiredViewAsType(source, R.id.txt_my_rank_bottom, "field 'txtMyrankBottom'", TextView.class);
    target.txtTopperScore = Utils.findRequiredViewAsType(source, R.id.txt_topper_score, "field 'txtTopperScore'", TextView.class);
    target.txtTopperRank = Utils.findRequiredViewAsType(source, R.id.txt_topper_rank, "field 'txtTopperRank'", TextView.class);
    target.txtTopperName = Utils.findRequiredViewAsType(source, R.id.txt_topper_name, "field 'txtTopperName'", TextView.class);
    target.testRatingBar = Utils.findRequiredViewAsType(source, R.id.test_rating, "field 'testRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    MockResultAnalysisFragment target = this.target;
    // Unbinding twice is an error, and the check comes before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a destroyed hierarchy.
    target.txtMyScore = null;
    target.txtCuttOff = null;
    target.txtMyRank = null;
    target.txtOutOfRandk = null;
    target.btnViewSolution = null;
    target.imgMyProfilePic = null;
    target.txtStudentName = null;
    target.txtMyScoreBottom = null;
    target.txtMyrankBottom = null;
    target.txtTopperScore = null;
    target.txtTopperRank = null;
    target.txtTopperName = null;
    target.testRatingBar = null;
  }
}
