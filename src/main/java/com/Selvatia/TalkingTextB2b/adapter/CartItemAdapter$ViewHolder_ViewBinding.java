/*
 * Wires a CartItemAdapter.ViewHolder to the views of one cart row. The constructor finds each id
 * inside source and assigns it to the matching holder field, and unbind reverses this. The quoted
 * field names passed to findRequiredViewAsType appear in the exception raised when a view is
 * missing or of the wrong type, which is how a mismatch between layout and holder is reported.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class CartItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null once unbind has run.
   */
  private CartItemAdapter.ViewHolder target;

  public CartItemAdapter$ViewHolder_ViewBinding(CartItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.tax_subject_name, "field 'txtSubjectName'", TextView.class);
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.txtDiscountRate = Utils.findRequiredViewAsType(source, R.id.txt_discount_rate, "field 'txtDiscountRate'", TextView.class);
    target.txtOrigenalRate = Utils.findRequiredViewAsType(source, R.id.txt_origenal_rate, "field 'txtOrigenalRate'", TextView.class);
    target.txtSpecialOfferLabel = Utils.findRequiredViewAsType(source, R.id.txt_special_offer_label, "field 'txtSpecialOfferLabel'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'txtTotalPrice'", TextView.class);
    target.txtRemoveParlourProduct = Utils.findRequiredViewAsType(source, R.id.remove_parlour_product, "field 'txtRemoveParlourProduct'", TextView.class);
    target.linearCart = Utils.findRequiredViewAsType(source, R.id.linear_cart, "field 'linearCart'", LinearLayout.class);
    // Here txt_exp_date fills a field named txtExpDate, whereas the CartAdapter holder uses
    // txtExpiriDate.
    target.txtExpDate = Utils.findRequiredViewAsType(source, R.id.txt_exp_date, "field 'txtExpDate'", TextView.class);
  }

  @Override
  public void unbind() {
    CartItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target before resetting the nine
    // holder fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubjectName = null;
    target.txtCourseName = null;
    target.txtDiscountRate = null;
    target.txtOrigenalRate = null;
    target.txtSpecialOfferLabel = null;
    target.txtTotalPrice = null;
    target.txtRemoveParlourProduct = null;
    target.linearCart = null;
    target.txtExpDate = null;
  }
}
