/*
 * Shows two tiles and a drawer button: the button opens or closes the host activity's drawer, and
 * each tile swaps a SubjectFragment, created with "mock" or "practics", into the host's
 * parent_footer container. Views are bound by ButterKnife when the fragment's view is created, and
 * the listeners are attached right after.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;

public class TestFragment extends Fragment {
    @BindView(R.id.framelay1)
    FrameLayout framelay1;
    @BindView(R.id.framelay2)
    FrameLayout framelay2;
    @BindView(R.id.imagebuttom1)
    ImageButton drawer;
    Fragment selectedFragment = null;

    public static TestFragment newInstance(){
        return new TestFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test, container, false);
        // Binding must come before init, because init sets listeners on the fields ButterKnife
        // fills.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Found in the host activity rather than this fragment's view, so the host layout must
        // contain drawer_layout.
        DrawerLayout mDrawerLayout = getActivity()
                .findViewById(R.id.drawer_layout);
        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the start drawer when it is closed and closes it when it is open, so one
                // button works both ways.
                if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.openDrawer(Gravity.START);
                } else {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            }
        });
        framelay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFragment = SubjectFragment.newInstance("mock");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Replace removes the fragments currently in parent_footer and adds the new one;
                // the transaction is not added to the back stack, so Back does not restore the
                // previous fragment.
                transaction.replace(R.id.parent_footer, selectedFragment);
                transaction.commit();
            }
        });
        framelay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFragment = SubjectFragment.newInstance("practics");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.parent_footer, selectedFragment);
                transaction.commit();
            }
        });
    }
}
