/*
 * Connects CustomGallaryActivity's two @BindView fields to their views and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. findRequiredViewAsType throws if an id is missing or its view has the
 * wrong type.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class CustomGallaryActivity_ViewBinding implements Unbinder {
    private CustomGallaryActivity target;

    public CustomGallaryActivity_ViewBinding(CustomGallaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomGallaryActivity_ViewBinding(CustomGallaryActivity target, View source) {
        this.target = target;

        target.recyclerViewGallary = Utils.findRequiredViewAsType(source, R.id.recyclerview_gallary, "field 'recyclerViewGallary'", RecyclerView.class);
        target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
    }

    @Override
    public void unbind() {
        CustomGallaryActivity target = this.target;
        // unbind may run only once: the first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewGallary = null;
        target.btnUpload = null;
    }
}
