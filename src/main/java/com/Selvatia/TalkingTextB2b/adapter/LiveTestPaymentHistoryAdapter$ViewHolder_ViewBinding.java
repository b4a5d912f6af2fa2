/*
 * Finds a payment history row's exam name, date and amount views by id, checks that each one is a
 * TextView and stores them in the matching holder fields. unbind nulls those fields and its holder
 * reference. A missing view fails at construction with a message naming the field, and a second
 * unbind throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestPaymentHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveTestPaymentHistoryAdapter.ViewHolder target;

  public LiveTestPaymentHistoryAdapter$ViewHolder_ViewBinding(LiveTestPaymentHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txt_exam_name, "field 'txtExamName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTestPaymentHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExamName = null;
    target.txtDate = null;
    target.txtAmount = null;
  }
}
