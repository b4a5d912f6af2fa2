/*
 * Binds SubjectFragment's recycler view field to its view by id and clears it again on unbind.
 * findRequiredViewAsType fails at bind time if the view is missing or has the wrong type.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class SubjectFragment_ViewBinding implements Unbinder {
  private SubjectFragment target;

  public SubjectFragment_ViewBinding(SubjectFragment target, View source) {
    this.target = target;

    target.homeSubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.subject_recycler_view, "field 'homeSubjectRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectFragment target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSubjectRecyclerView = null;
  }
}
