/*
 * ButterKnife binding for NotificationDetailActivity. The constructor finds the HTML text view and
 * the image view by id under a root view and writes them into the activity's fields. unbind clears
 * those fields and detaches the activity.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    this.target = target;

    target.htmlTextViewNews = Utils.findRequiredViewAsType(source, R.id.html_news, "field 'htmlTextViewNews'", HtmlTextView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // A second unbind call fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.htmlTextViewNews = null;
    target.imgNews = null;
  }
}
