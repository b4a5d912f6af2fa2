/*
 * Finds the three views NotificationActivity needs: the notification RecyclerView, the back
 * ImageView and the toolbar TextView. It looks them up in the source view, by default the window's
 * decor view, and stores them in the activity's fields. Each lookup throws if its id is absent or
 * the view has another type. unbind nulls all three fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // The decor view spans the whole window, so the ids are found only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.recyclerViewNotification = Utils.findRequiredViewAsType(source, R.id.recycler_view_notification, "field 'recyclerViewNotification'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNotification = null;
    target.imgBack = null;
    target.txtTitle = null;
  }
}
