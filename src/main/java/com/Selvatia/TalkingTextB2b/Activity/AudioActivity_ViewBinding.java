/*
 * Binds AudioActivity's back arrow, chapter title and coming-soon text to their layout views, and
 * clears them again. The one-argument constructor searches the activity's decor view. Each lookup
 * throws if the id is missing or the view has another type, and the error message names the field.
 * unbind drops the target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class AudioActivity_ViewBinding implements Unbinder {
  private AudioActivity target;

  public AudioActivity_ViewBinding(AudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioActivity_ViewBinding(AudioActivity target, View source) {
    this.target = target;

    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.chaptername = Utils.findRequiredViewAsType(source, R.id.chaptername, "field 'chaptername'", TextView.class);
    target.comingsoontxt = Utils.findRequiredViewAsType(source, R.id.comingsoontxt, "field 'comingsoontxt'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.chaptername = null;
    target.comingsoontxt = null;
  }
}
