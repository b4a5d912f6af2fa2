/*
 * Connects PaymentHistoryMockTest's RecyclerView field to recycler_view_payment in the given root
 * view, and clears it on unbind.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PaymentHistoryMockTest_ViewBinding implements Unbinder {
  private PaymentHistoryMockTest target;

  @UiThread
  public PaymentHistoryMockTest_ViewBinding(PaymentHistoryMockTest target, View source) {
    this.target = target;

    // Throws if the id is missing from the view tree or does not refer to a RecyclerView.
    target.recyclerViewPaymentistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_payment, "field 'recyclerViewPaymentistory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentHistoryMockTest target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPaymentistory = null;
  }
}
