/*
 * Binds the RecyclerView and the mackSoontxt TextView of PurchaseMockTestActivity by resource id,
 * and releases them on unbind. A missing id or wrong view type throws at bind time with the field
 * name in the message. A second unbind throws IllegalStateException because the target has already
 * been cleared.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PurchaseMockTestActivity_ViewBinding implements Unbinder {
  private PurchaseMockTestActivity target;

  public PurchaseMockTestActivity_ViewBinding(PurchaseMockTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseMockTestActivity_ViewBinding(PurchaseMockTestActivity target, View source) {
    this.target = target;

    target.recyclerViewPurchaseMockTest = Utils.findRequiredViewAsType(source, R.id.recycler_view_purchase_test, "field 'recyclerViewPurchaseMockTest'", RecyclerView.class);
    target.mackSoontxt = Utils.findRequiredViewAsType(source, R.id.mack_soontxt, "field 'mackSoontxt'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseMockTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPurchaseMockTest = null;
    target.mackSoontxt = null;
  }
}
