/*
 * Binds the four views PromocodeVerification uses (promo field, apply button, total label, next
 * button) by resource id, and sets them back to null on unbind. The decor-view constructor relies
 * on ButterKnife.bind being called after setContentView. A second unbind throws
 * IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.textfield.TextInputEditText;

public class PromocodeVerification_ViewBinding implements Unbinder {
  private PromocodeVerification target;

  public PromocodeVerification_ViewBinding(PromocodeVerification target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromocodeVerification_ViewBinding(PromocodeVerification target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws here with the field name in the message, so layout
    // ids and field types must stay in step.
    target.edtPromocode = Utils.findRequiredViewAsType(source, R.id.edt_promocode, "field 'edtPromocode'", TextInputEditText.class);
    target.txtApply = Utils.findRequiredViewAsType(source, R.id.txt_apply, "field 'txtApply'", TextView.class);
    target.txtSumOfAll = Utils.findRequiredViewAsType(source, R.id.txt_sum_of_all_element, "field 'txtSumOfAll'", TextView.class);
    target.txtVerifyPromo = Utils.findRequiredViewAsType(source, R.id.txt_next_verify_promo, "field 'txtVerifyPromo'", TextView.class);
  }

  @Override
  public void unbind() {
    PromocodeVerification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPromocode = null;
    target.txtApply = null;
    target.txtSumOfAll = null;
    target.txtVerifyPromo = null;
  }
}
