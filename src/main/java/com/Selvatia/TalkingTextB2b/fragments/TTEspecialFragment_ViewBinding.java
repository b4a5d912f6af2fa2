/*
 * Assigns TTEspecialFragment's image button and next button fields from the inflated view by id,
 * checking their types, and sets both to null on unbind.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class TTEspecialFragment_ViewBinding implements Unbinder {
  private TTEspecialFragment target;

  public TTEspecialFragment_ViewBinding(TTEspecialFragment target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.imagebuttom, "field 'drawer'", ImageButton.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
  }

  @Override
  public void unbind() {
    TTEspecialFragment target = this.target;
    // Unbind may run only once: the target is cleared before the fields, so a second call throws
    // instead of clearing them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.btn_next = null;
  }
}
