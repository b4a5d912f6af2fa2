/*
 * Looks up TtCatActivity's recycler by id and assigns it to the field, failing when the id is
 * missing or is not a RecyclerView. unbind clears the field, and it can be called only once.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class TtCatActivity_ViewBinding implements Unbinder {
    private TtCatActivity target;

    public TtCatActivity_ViewBinding(TtCatActivity target) {
        // With only the activity given, lookup starts at the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TtCatActivity_ViewBinding(TtCatActivity target, View source) {
        this.target = target;

        target.verticalRecycler = Utils.findRequiredViewAsType(source, R.id.verticalRecycler, "field 'verticalRecycler'", RecyclerView.class);
    }

    /**
     * Clearing target first means a repeated call hits the null check and throws instead of
     * unbinding twice.
     */
    @Override
    public void unbind() {
        TtCatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalRecycler = null;
    }
}
