/*
 * A screen with a next button that opens TtCatActivity and an image button that toggles the host
 * activity's navigation drawer. onCreateView inflates and binds the layout, then init wires both
 * listeners.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.TtCatActivity;

public class TTEspecialFragment  extends Fragment {
    @BindView(R.id.imagebuttom)
        ImageButton drawer;
    @BindView(R.id.btn_next)
    TextView btn_next;

    /**
     * Returns a fragment with no arguments, and nothing here reads any.
     */
    public static TTEspecialFragment newInstance(){
        return new TTEspecialFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_t_t_especial, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Runs after ButterKnife.bind, so both bound fields are already set.
     */
    private void init() {
        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TtCatActivity.class));
            }
        });
        // The drawer is looked up in the host activity's layout, not this fragment's, so the host
        // must have a view with the id drawer_layout.
        DrawerLayout mDrawerLayout = getActivity()
                .findViewById(R.id.drawer_layout);
        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the drawer from the start edge if it is closed and closes it
                // otherwise.
                if (!mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.openDrawer(Gravity.START);
                } else {
                    mDrawerLayout.closeDrawer(Gravity.START);
                }
            }
        });

    }


}
