/*
 * Binds ChapterDetailHolder's three view fields from the row layout by id, and clears them again
 * on unbind. The constructor does all the lookups in one pass. Each lookup fails with an exception
 * naming the field if the id is absent or the view has another type. A binding can be cleared only
 * once.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class NewCourseItemAdapter$ChapterDetailHolder_ViewBinding implements Unbinder {
  private NewCourseItemAdapter.ChapterDetailHolder target;

  public NewCourseItemAdapter$ChapterDetailHolder_ViewBinding(NewCourseItemAdapter.ChapterDetailHolder target,
      View source) {
    this.target = target;

    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.txtChapterName = Utils.findRequiredViewAsType(source, R.id.txt_chapter_name, "field 'txtChapterName'", TextView.class);
    target.linarPurchasedVideoPerChapter = Utils.findRequiredViewAsType(source, R.id.lay_purchased_video_as_per_chapter, "field 'linarPurchasedVideoPerChapter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCourseItemAdapter.ChapterDetailHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCount = null;
    target.txtChapterName = null;
    target.linarPurchasedVideoPerChapter = null;
  }
}
