/*
 * Fills WalletFragment's history list, add button text and coin text fields from the inflated
 * layout, and clears them in unbind. Binding fails if any of these views is missing or has the
 * wrong type.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class WalletFragment_ViewBinding implements Unbinder {
  private WalletFragment target;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    this.target = target;

    target.recyclerViewWallet = Utils.findRequiredViewAsType(source, R.id.recycler_view_wallet, "field 'recyclerViewWallet'", RecyclerView.class);
    // This same view is looked up again in WalletFragment.init, and both lookups assign the same
    // view.
    target.addbtntxt = Utils.findRequiredViewAsType(source, R.id.addbtntxt, "field 'addbtntxt'", TextView.class);
    target.cointxt = Utils.findRequiredViewAsType(source, R.id.cointxt, "field 'cointxt'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewWallet = null;
    target.addbtntxt = null;
    target.cointxt = null;
  }
}
