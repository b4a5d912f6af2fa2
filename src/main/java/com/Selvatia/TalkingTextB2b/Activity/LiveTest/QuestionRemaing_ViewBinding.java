/*
 * Connects QuestionRemaing's grid, move-to-next button and back button fields to their layout
 * views, and clears those fields on unbind.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class QuestionRemaing_ViewBinding implements Unbinder {
  private QuestionRemaing target;

  public QuestionRemaing_ViewBinding(QuestionRemaing target) {
    // The single-argument form searches the activity window's decor view, which holds the layout
    // set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionRemaing_ViewBinding(QuestionRemaing target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the field name if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.recyclerview_question = Utils.findRequiredViewAsType(source, R.id.recyclerview_question, "field 'recyclerview_question'", RecyclerView.class);
    target.btnMoveToNextSolution = Utils.findRequiredViewAsType(source, R.id.btn_move_to_next_solution, "field 'btnMoveToNextSolution'", Button.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back'", ImageButton.class);
  }

  @Override
  public void unbind() {
    QuestionRemaing target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are nulled, so the activity no longer holds its views after unbinding.
    target.recyclerview_question = null;
    target.btnMoveToNextSolution = null;
    target.back = null;
  }
}
