/*
 * ButterKnife binding for PdfActivity. It looks up the PDF RecyclerView, the back image and the
 * "coming soon" text by id and stores them in the activity. unbind nulls all three fields and the
 * target.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  public PdfActivity_ViewBinding(PdfActivity target) {
    // The decor view is the lookup root, so this works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.recyclerViewPdf = Utils.findRequiredViewAsType(source, R.id.recycler_view_pdf_list, "field 'recyclerViewPdf'", RecyclerView.class);
    target.backimg = Utils.findRequiredViewAsType(source, R.id.backimg, "field 'backimg'", ImageView.class);
    target.comingsoontxt = Utils.findRequiredViewAsType(source, R.id.comingsoontxt, "field 'comingsoontxt'", TextView.class);
  }

  @Override
  public void unbind() {
    PdfActivity target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPdf = null;
    target.backimg = null;
    target.comingsoontxt = null;
  }
}
