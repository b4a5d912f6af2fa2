/*
 * Shows a full-screen loader built from layout_custom_loader. It works either as a ProgressDialog
 * opened by showLoader and closed by dismissLoader, or as a single AlertDialog that setDialog
 * shows and hides.
 */
package com.Selvatia.TalkingTextB2b.utility;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.Selvatia.TalkingTextB2b.R;

public class CustomLoader {
    private Context context;
    private ProgressDialog progress;
    private AlertDialog dialog;

    public CustomLoader(Context context) {
        this.context = context;
    }

    public void showLoader() {
        // A new ProgressDialog is created on every call and replaces the field, so dismissLoader
        // closes only the most recent one. progress is null until showLoader runs.
        progress = ProgressDialog.show(context, null, null, true);
        progress.setContentView(R.layout.layout_custom_loader);
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progress.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        progress.show();
    }

    public void setDialog(boolean show) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(R.layout.layout_custom_loader);
        // The dialog is built once and reused; builders made on later calls are discarded.
        if (dialog == null) dialog = builder.create();
        if (show) {
            dialog.show();
        } else {
            dialog.dismiss();
        }
    }

    public void dismissLoader() {
        progress.dismiss();
    }
}
