/*
 * Connects the two price TextViews of a PurchaseVideoAdapter.MyViewHolder to the views in its item
 * layout when ButterKnife binds the holder, and sets those same fields back to null on unbind.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PurchaseVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseVideoAdapter.MyViewHolder target;

  public PurchaseVideoAdapter$MyViewHolder_ViewBinding(PurchaseVideoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.txtDiscountRat = Utils.findRequiredViewAsType(source, R.id.txt_discounted_rate, "field 'txtDiscountRat'", TextView.class);
    target.txtOrigenalRate = Utils.findRequiredViewAsType(source, R.id.txt_origenal_rate, "field 'txtOrigenalRate'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseVideoAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDiscountRat = null;
    target.txtOrigenalRate = null;
  }
}
