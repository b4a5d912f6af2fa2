/*
 * Full-screen activity that shows practice instructions in a ViewPager whose neighbouring pages
 * overlap. The pager is backed by an adapter that is handed a list owned by the activity.
 */
package com.Selvatia.TalkingTextB2b.newActivity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.PracticeInstructionAdapter;
import com.Selvatia.TalkingTextB2b.modal.PracticeModelList;

import java.util.ArrayList;

public class PracticeInstructionActivity extends AppCompatActivity {

    Context context;
    ArrayList<PracticeModelList> practiceModelListArrayList;
    PracticeInstructionAdapter practiceInstructionAdapter;
    @BindView(R.id.viewpager_add)
    ViewPager viewPagerAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_instruction);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before init, because viewPagerAdd stays null until ButterKnife binds it and
        // init calls setAdapter on it.
        ButterKnife.bind(this);
        init();
    }

    void init(){
        context = this;
        practiceModelListArrayList = new ArrayList<>();
        // The adapter holds this list, which starts empty here and is not filled anywhere in this
        // class.
        practiceInstructionAdapter = new PracticeInstructionAdapter(context,practiceModelListArrayList);
        viewPagerAdd.setAdapter(practiceInstructionAdapter);
        int dpValue = 40; // margin in dips
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getResources().getDisplayMetrics());// margin in pixels

        // A negative margin pulls pages together: at a density of 2.0 the 40 dp become 80 px, so
        // adjacent pages overlap by 80 px instead of being spaced apart.
        viewPagerAdd.setPageMargin(-margin);
    }
}
