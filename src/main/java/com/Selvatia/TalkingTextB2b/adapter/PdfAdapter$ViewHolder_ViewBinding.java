/*
 * Fills the name TextView and the clickable RelativeLayout of a PDF row holder from an inflated
 * row view, and nulls them on unbind. ButterKnife.bind in PdfAdapter.ViewHolder finds this class
 * by name. Each lookup throws if its id is missing or the view is of another type, and a second
 * unbind throws IllegalStateException.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class PdfAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PdfAdapter.ViewHolder target;

  @UiThread
  public PdfAdapter$ViewHolder_ViewBinding(PdfAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtPdfName = Utils.findRequiredViewAsType(source, R.id.txt_pdf_name, "field 'txtPdfName'", TextView.class);
    target.relativeLay = Utils.findRequiredViewAsType(source, R.id.relative_lay_pdf, "field 'relativeLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPdfName = null;
    target.relativeLay = null;
  }
}
