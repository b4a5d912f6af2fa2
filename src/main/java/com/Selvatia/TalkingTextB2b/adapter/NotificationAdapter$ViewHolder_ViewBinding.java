/*
 * Fills the four view fields of a notification row holder from an inflated row view, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by name and
 * calls the constructor, which looks up each view by its id. Unbind may run only once per binding;
 * a second call finds target null and throws IllegalStateException.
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

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.txtNotiTitle = Utils.findRequiredViewAsType(source, R.id.noti_tital, "field 'txtNotiTitle'", TextView.class);
    target.txtNotifDescription = Utils.findRequiredViewAsType(source, R.id.noti_description, "field 'txtNotifDescription'", TextView.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.noti_img, "field 'imgNotification'", ImageView.class);
    target.linearLayoutNotification = Utils.findRequiredViewAsType(source, R.id.linear_notification, "field 'linearLayoutNotification'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNotiTitle = null;
    target.txtNotifDescription = null;
    target.imgNotification = null;
    target.linearLayoutNotification = null;
  }
}
