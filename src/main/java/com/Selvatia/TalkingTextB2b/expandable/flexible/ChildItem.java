/*
 * Wraps one Child model as a FlexibleAdapter row. The adapter inflates the artist layout and gets
 * a ChildItemVH whose view is bound by ButterKnife. This item then writes the child's title into
 * the holder on bind and blanks it on unbind. Two items are equal when both carry a child with the
 * same id.
 */
package com.Selvatia.TalkingTextB2b.expandable.flexible;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.expandable.models.Child;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class ChildItem extends AbstractFlexibleItem<ChildItem.ChildItemVH> {

    public final Child child;

    public ChildItem(ParentItem parent, Child childNote) {
        // Only the child model is kept; the parent is not stored
        this.child = childNote;

    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ChildItem) {
            ChildItem item = (ChildItem) o;
            // If either side has a null child, the items are unequal. Two items wrapping different
            // Child objects that both have id 7 compare equal.
            return this.child != null && item.child != null
                    && this.child.id == item.child.id;
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_artist;
    }

    @Override
    public ChildItemVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ChildItemVH(view, adapter);
    }




    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ChildItemVH holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every bind rewrites the whole title.
        holder.textViewArtistName.setText(child.title);
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, ChildItemVH holder, int position) {
        super.unbindViewHolder(adapter, holder, position);

        // Clearing the text keeps a recycled holder from showing the previous child's title.
        holder.textViewArtistName.setText(null);
    }

    protected static class ChildItemVH extends ExpandableViewHolder {

        @BindView(R.id.list_item_artist_name)
        protected TextView textViewArtistName;

        public ChildItemVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

    }

}
