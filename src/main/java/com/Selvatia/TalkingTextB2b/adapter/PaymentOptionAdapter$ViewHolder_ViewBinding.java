/*
 * Fills the seven course and price text fields of a payment option row holder from an inflated row
 * view, and nulls them on unbind. ButterKnife.bind in PaymentOptionAdapter.ViewHolder finds this
 * class by name and runs the constructor. Unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PaymentOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionAdapter.ViewHolder target;

  @UiThread
  public PaymentOptionAdapter$ViewHolder_ViewBinding(PaymentOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view is not a TextView, and
    // the quoted field name appears in that error. The subject field is read from
    // R.id.tax_subject_name, so that id must exist in the row layout.
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.tax_subject_name, "field 'txtSubjectName'", TextView.class);
    target.txtExpDate = Utils.findRequiredViewAsType(source, R.id.txt_exp_date, "field 'txtExpDate'", TextView.class);
    target.txtDiscountRate = Utils.findRequiredViewAsType(source, R.id.txt_discount_rate, "field 'txtDiscountRate'", TextView.class);
    target.txtSpecialOfferLabel = Utils.findRequiredViewAsType(source, R.id.txt_special_offer_label, "field 'txtSpecialOfferLabel'", TextView.class);
    target.txtOrigenalRate = Utils.findRequiredViewAsType(source, R.id.txt_origenal_rate, "field 'txtOrigenalRate'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'txtTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCourseName = null;
    target.txtSubjectName = null;
    target.txtExpDate = null;
    target.txtDiscountRate = null;
    target.txtSpecialOfferLabel = null;
    target.txtOrigenalRate = null;
    target.txtTotalPrice = null;
  }
}
