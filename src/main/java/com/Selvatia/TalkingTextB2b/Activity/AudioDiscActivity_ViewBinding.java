/*
 * Binds AudioDiscActivity's back arrow, chapter title, name, description, play text and player
 * view to their layout ids, and clears them again. The player field maps to the jcplayer id. When
 * only the activity is given, lookups start from its decor view. A missing id or a view of the
 * wrong type throws, and the message names the field. unbind clears the target before the fields,
 * so a second call throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;
import com.example.jean.jcplayer.view.JcPlayerView;

public class AudioDiscActivity_ViewBinding implements Unbinder {
  private AudioDiscActivity target;

  public AudioDiscActivity_ViewBinding(AudioDiscActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioDiscActivity_ViewBinding(AudioDiscActivity target, View source) {
    this.target = target;

    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.chaptername = Utils.findRequiredViewAsType(source, R.id.chaptername, "field 'chaptername'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.disc = Utils.findRequiredViewAsType(source, R.id.disc, "field 'disc'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.jcplayer, "field 'player'", JcPlayerView.class);
  }

  @Override
  public void unbind() {
    AudioDiscActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.chaptername = null;
    target.name = null;
    target.disc = null;
    target.play = null;
    target.player = null;
  }
}
