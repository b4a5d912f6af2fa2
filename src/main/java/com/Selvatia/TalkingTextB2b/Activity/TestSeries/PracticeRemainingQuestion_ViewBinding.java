/*
 * Attaches PracticeRemainingQuestion's grid, next button and back button to the views of its
 * layout, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * the search root, so it works only after the content view has been set. unbind clears the target
 * reference before nulling the fields, so a repeated call throws instead of clearing twice.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PracticeRemainingQuestion_ViewBinding implements Unbinder {
  private PracticeRemainingQuestion target;

  @UiThread
  public PracticeRemainingQuestion_ViewBinding(PracticeRemainingQuestion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeRemainingQuestion_ViewBinding(PracticeRemainingQuestion target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.recyclerview_question = Utils.findRequiredViewAsType(source, R.id.recyclerview_question, "field 'recyclerview_question'", RecyclerView.class);
    target.btnMoveToNextSolution = Utils.findRequiredViewAsType(source, R.id.btn_move_to_next_solution, "field 'btnMoveToNextSolution'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeRemainingQuestion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_question = null;
    target.btnMoveToNextSolution = null;
    target.back = null;
  }
}
