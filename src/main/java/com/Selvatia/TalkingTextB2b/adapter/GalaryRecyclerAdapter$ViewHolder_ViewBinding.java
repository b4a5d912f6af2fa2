/*
 * Connects a gallery row's views to its ViewHolder. The constructor finds the checkbox and the
 * image by id and stores them in the holder's fields. unbind clears those fields and its own
 * reference, so the holder no longer points at the views.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class GalaryRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalaryRecyclerAdapter.ViewHolder target;

  public GalaryRecyclerAdapter$ViewHolder_ViewBinding(GalaryRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.checkb, "field 'imgSelect'", CheckBox.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_gallary, "field 'imgPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalaryRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgPic = null;
  }
}
