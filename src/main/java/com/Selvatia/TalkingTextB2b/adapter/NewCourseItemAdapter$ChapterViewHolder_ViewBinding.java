/*
 * Binds ChapterViewHolder's chapter-name TextView by id when constructed, and sets it back to null
 * on unbind. A missing or wrongly typed view fails at once with an exception naming the field, and
 * unbinding twice throws.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class NewCourseItemAdapter$ChapterViewHolder_ViewBinding implements Unbinder {
  private NewCourseItemAdapter.ChapterViewHolder target;

  public NewCourseItemAdapter$ChapterViewHolder_ViewBinding(NewCourseItemAdapter.ChapterViewHolder target, View source
  ) {
    this.target = target;

    target.txtChapterName = Utils.findRequiredViewAsType(source, R.id.txt_chapter_name, "field 'txtChapterName'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCourseItemAdapter.ChapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapterName = null;
  }
}
