/*
 * Connects HomeFragment's annotated fields to views in the inflated layout and clears them on
 * unbind. The constructor looks up each required view by id and casts it to the field's type, and
 * unbind nulls the same fields. Each binder serves one target and can be unbound only once.
 */
package com.Selvatia.TalkingTextB2b.activity.ui.home.homeView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Selvatia.TalkingTextB2b.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout without one of these six views fails at bind time.
        target.upComingEventsViewPager = Utils.findRequiredViewAsType(source, R.id.pager_upcoming_events, "field 'upComingEventsViewPager'", ViewPager.class);
        target.framelay1=Utils.findRequiredViewAsType(source,R.id.framelay1,"field 'framelay1'", FrameLayout.class);
        target.framelay2=Utils.findRequiredViewAsType(source,R.id.framelay2,"field 'framelay2'", FrameLayout.class);
        target.homeSubjectRecyclerView=Utils.findRequiredViewAsType(source,R.id.subject_recycler_view,"field 'homeSubjectRecyclerView'", RecyclerView.class);
        target.currentAffair=Utils.findRequiredViewAsType(source,R.id.current_affair_recycle,"field 'currentAffair'", RecyclerView.class);
        target.analysisimg=Utils.findRequiredViewAsType(source,R.id.analysisimg,"field 'analysisimg'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind call throws, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the binder no longer holds the
        // fragment and a repeated call is detected.
        this.target = null;

        target.upComingEventsViewPager = null;
        target.framelay1=null;
        target.framelay2=null;
        target.homeSubjectRecyclerView=null;
        target.currentAffair=null;
        target.analysisimg=null;
    }
}
