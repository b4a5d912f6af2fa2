/*
 * Presents one Parent model as an expandable FlexibleAdapter header whose sub-items are ChildItem
 * rows. The adapter inflates the genre layout and creates a ParentItemVH. Binding fills the title
 * and icon from the model and shows the arrow only when the item has sub-items. The expansion
 * state is held in the base class: setExpanded and isExpanded delegate to it, and isExpanded also
 * logs the current flag. Equality goes by parent id.
 */
package com.Selvatia.TalkingTextB2b.expandable.flexible;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.expandable.models.Parent;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.List;

public class ParentItem  extends AbstractExpandableItem<ParentItem.ParentItemVH, ChildItem> {
    private static final String TAG = "ParentItem";
    public final Parent parent;


    public ParentItem(Parent parentNote) {
        this.parent = parentNote;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ParentItem) {
            ParentItem item = (ParentItem) o;
            // Both parents must be non-null and share an id, so two items built from distinct
            // Parent objects with id 3 compare equal.
            return this.parent != null && item.parent != null
                    && this.parent.id == item.parent.id;
        }
        return false;
    }



    @Override
    public int getLayoutRes() {
        return R.layout.list_item_genre;
    }

    @Override
    public ParentItemVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ParentItemVH(view, adapter);
    }




    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ParentItemVH holder, int position, List<Object> payloads) {
        holder.textViewGenreName.setText(parent.title);
        // parent.resId must name a drawable resource, and it is resolved against the row's own
        // context.
        holder.imageViewIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), parent.resId));
        // With zero sub-items the arrow is GONE and takes no space; a parent with 2 children shows
        // it.
        holder.imageViewArrow.setVisibility(getSubItemsCount() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
    }

    @Override
    public boolean isExpanded() {
        Log.e(TAG, "isExpanded\t" + mExpanded);
        return super.isExpanded();
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, ParentItemVH holder, int position) {
        super.unbindViewHolder(adapter, holder, position);

        // Only the title is cleared, because every bind sets the icon and arrow again anyway.
        holder.textViewGenreName.setText(null);
    }

    private void animateExpand(ImageView imageView) {
        // Rotates from 360 to 180 degrees about the view's center over 300 ms, and fillAfter holds
        // the arrow at its end angle.
        RotateAnimation rotate = new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        imageView.setAnimation(rotate);
    }

    private void animateCollapse(ImageView imageView) {
        // The reverse turn, from 180 back to 360, returns the arrow to its starting angle.
        RotateAnimation rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        imageView.setAnimation(rotate);
    }

    protected static class ParentItemVH extends ExpandableViewHolder {

        @BindView(R.id.list_item_genre_name)
        protected TextView textViewGenreName;
        @BindView(R.id.list_item_genre_icon)
        protected ImageView imageViewIcon;
        @BindView(R.id.list_item_genre_arrow)
        protected ImageView imageViewArrow;

        public ParentItemVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

    }

}
