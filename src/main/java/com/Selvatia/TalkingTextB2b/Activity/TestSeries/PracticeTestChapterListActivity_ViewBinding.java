/*
 * Binds PracticeTestChapterListActivity's chapter list and subject-name text to their layout
 * views, and releases them on unbind. The two-argument constructor takes any root view to search;
 * the one-argument form passes the activity window's decor view. unbind nulls both fields after
 * clearing its own target, so calling it a second time throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.activity.TestSeries;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PracticeTestChapterListActivity_ViewBinding implements Unbinder {
  private PracticeTestChapterListActivity target;

  @UiThread
  public PracticeTestChapterListActivity_ViewBinding(PracticeTestChapterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeTestChapterListActivity_ViewBinding(PracticeTestChapterListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view's class
    // differs.
    target.recyclerViewPracticeTestChapter = Utils.findRequiredViewAsType(source, R.id.recycler_view_chapter_list, "field 'recyclerViewPracticeTestChapter'", RecyclerView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txt_subject_name, "field 'txtSubjectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeTestChapterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPracticeTestChapter = null;
    target.txtSubjectName = null;
  }
}
