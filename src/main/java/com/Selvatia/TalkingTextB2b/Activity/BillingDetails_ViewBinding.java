/*
 * Connects BillingDetails' six view fields to the layout views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so it has to
 * be used after setContentView. Each lookup fails with the quoted field name when the id is
 * missing or the view has the wrong type.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.google.android.material.textfield.TextInputEditText;

public class BillingDetails_ViewBinding implements Unbinder {
  private BillingDetails target;

  public BillingDetails_ViewBinding(BillingDetails target) {
    // Uses the whole window as the search root so any id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BillingDetails_ViewBinding(BillingDetails target, View source) {
    this.target = target;

    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edt_full_name, "field 'edtFullName'", TextInputEditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", TextInputEditText.class);
    target.edtEmali = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmali'", TextInputEditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", TextInputEditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.edt_state, "field 'spinner'", Spinner.class);
    // The next control's view is assigned last, like the others, so click wiring in init must run
    // only after this constructor returns.
    target.linearLayoutNext = Utils.findRequiredViewAsType(source, R.id.linear_lay_next, "field 'linearLayoutNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillingDetails target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFullName = null;
    target.edtAddress = null;
    target.edtEmali = null;
    target.edtMobileNumber = null;
    target.spinner = null;
    target.linearLayoutNext = null;
  }
}
