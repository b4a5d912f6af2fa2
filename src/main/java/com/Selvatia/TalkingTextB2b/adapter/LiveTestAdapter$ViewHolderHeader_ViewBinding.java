/*
 * Connects a header row's holder to its inflated view: the constructor looks up the required
 * test-name TextView by ID and stores it in the holder, and unbind clears that field.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class LiveTestAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private LiveTestAdapter.ViewHolderHeader target;

  public LiveTestAdapter$ViewHolderHeader_ViewBinding(LiveTestAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.txtTestName = Utils.findRequiredViewAsType(source, R.id.txt_test_name, "field 'txtTestName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveTestAdapter.ViewHolderHeader target = this.target;
    // A second unbind finds target already null and throws rather than clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTestName = null;
  }
}
