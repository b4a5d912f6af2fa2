/*
 * Connects the current-affair row holder's fields to views in its inflated layout by looking each
 * up by id and casting it to the field's type, then clears them on unbind. findRequiredViewAsType
 * throws when a view is missing and names the field in its message.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CurrentAffairAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CurrentAffairAdapter.ViewHolder target;

  /**
   * Marked UiThread because it reads views from the inflated row.
   */
  @UiThread
  public CurrentAffairAdapter$ViewHolder_ViewBinding(CurrentAffairAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.img_currentaff, "field 'roundedImageView'", RoundedImageView.class);
    target.txtCurrentAffairName = Utils.findRequiredViewAsType(source, R.id.txt_currntaff_name, "field 'txtCurrentAffairName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_currntaff_decs, "field 'txtDesc'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.currentAffairLay = Utils.findRequiredViewAsType(source, R.id.img_currentaff_lay, "field 'currentAffairLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentAffairAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is cleared here, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundedImageView = null;
    target.txtCurrentAffairName = null;
    target.txtDesc = null;
    target.imgLike = null;
    target.currentAffairLay = null;
  }
}
