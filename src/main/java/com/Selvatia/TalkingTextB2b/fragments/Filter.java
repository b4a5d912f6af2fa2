/*
 * Full-screen dialog for picking a video filter: a left list of five categories decides which
 * options the right list shows, and a rating bar appears only for the rating category. The chapter
 * and teacher lists travel through the fragment arguments as Gson JSON and are rebuilt in
 * onCreateView, after which init and clickListeners wire both lists. The chosen rating goes into
 * the shared AppConstants.selectRatingWise. Done closes the dialog and reports to the
 * MyFilterInterFace the host set, which must be set before Done is tapped.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.FilterItemAdapter;
import com.Selvatia.TalkingTextB2b.adapter.FilterValueAdapter;
import com.Selvatia.TalkingTextB2b.adapter.FolterRatingAdapter;
import com.Selvatia.TalkingTextB2b.modal.VideoFilterChapterWiseModel;
import com.Selvatia.TalkingTextB2b.modal.VideoFilterTeacherWiseModel;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class Filter extends DialogFragment
{
    private static final String TAG1="MyCustomDialog";
    FilterItemAdapter filterItemAdapter;
    ArrayList<String> filterItemList;
    MyFilterInterFace myFilterInterFace;
    ArrayList<VideoFilterChapterWiseModel> chapterWiseModelArrayList;
    ArrayList<VideoFilterTeacherWiseModel> teacherWiseModelArrayList;
    RecyclerView recyclerViewFilterItem,filterValueRecyclerView;
    FilterValueAdapter filterValueAdapterChapter,filterValueAdapterTeacher,priceTypeAdapter,mostPurchasedAdapter;
    RatingBar ratingBar;
    FolterRatingAdapter folterRatingAdapter;
    String strCoursId,strCoursType,strSubjectId;
    Button btnDone;
    ArrayList<String> priceTypearrayList;
    private View optionView;

    public Filter() {}

    /**
     * Stores both lists as JSON strings under the keys "chapters" and "teachers" so onCreateView
     * can read them back from the arguments bundle; the course and subject strings are kept only
     * on this instance.
     */
    public Filter(ArrayList<VideoFilterChapterWiseModel> chapterWiseModelArrayList,
                  ArrayList<VideoFilterTeacherWiseModel> teacherWiseModelArrayList,String strCoursId,
                  String strCoursType,String strSubjectId)
    {
        setArguments(new Bundle());
        getArguments().putString("chapters",new Gson().toJson(chapterWiseModelArrayList));
        getArguments().putString("teachers",new Gson().toJson(teacherWiseModelArrayList));
        this.strCoursId=strCoursId;
        this.strCoursType=strCoursType;
        this.strSubjectId=strSubjectId;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        // Gson needs the TypeToken to restore the element type of the generic list; without it the
        // items would come back as maps rather than model objects.
        chapterWiseModelArrayList=new Gson().fromJson(getArguments().getString("chapters"),new TypeToken<ArrayList<VideoFilterChapterWiseModel>>(){}.getType());
        teacherWiseModelArrayList=new Gson().fromJson(getArguments().getString("teachers"),new TypeToken<ArrayList<VideoFilterTeacherWiseModel>>(){}.getType());
        // The view is inflated once and reused if onCreateView runs again, but init still runs
        // every time, rebuilding the adapters and listeners on that view.
        if (optionView == null)
        {
            optionView = layoutInflater.inflate(R.layout.fragment_filter, viewGroup, false);
        }
        init(optionView);
        return optionView;
    }

    void init(View view)
    {
        // The order of these labels defines positions 0 to 4, which clickListeners branches on, so
        // reordering here needs matching changes there.
        filterItemList=new ArrayList<>();
        filterItemList.add("Chapter Wise");
        filterItemList.add("Teacher Wise");
        filterItemList.add("Price");
        filterItemList.add("Most Purchased");
        filterItemList.add("Rating");
        filterItemAdapter=new FilterItemAdapter(getContext(),filterItemList);
        recyclerViewFilterItem=view.findViewById(R.id.filter_dialog_listview);
        ratingBar=view.findViewById(R.id.ratingBar);
        btnDone=view.findViewById(R.id.btn_done);
        priceTypearrayList=new ArrayList();
        priceTypearrayList.add("Low To High");
        priceTypearrayList.add("High To Low");
        recyclerViewFilterItem.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewFilterItem.setAdapter(filterItemAdapter);
        filterValueRecyclerView=view.findViewById(R.id.filter_value_listview);
        // The value list starts with no adapter; one is attached only when a category is tapped.
        filterValueRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        clickListeners();
    }

    void clickListeners()
    {
        // Each tap builds a fresh FilterValueAdapter for the chosen category and swaps it into the
        // value list, hiding the rating bar for positions 0 to 3. The four constructor overloads
        // differ only in the order of their parameters, so the argument order picks the mode.
        filterItemAdapter.setAdapterInterface(new FilterItemAdapter.FilterItemInterface() {
            @Override
            public void getSelectedItemPosition(int position)
            {
                if(position==0)
                {
                    filterValueAdapterChapter=new FilterValueAdapter(getContext(),chapterWiseModelArrayList,"chapter");
                    filterValueRecyclerView.setAdapter(filterValueAdapterChapter);
                    ratingBar.setVisibility(View.INVISIBLE);

                }
               else if(position==1)
                {
                    filterValueAdapterTeacher=new FilterValueAdapter(teacherWiseModelArrayList,getContext(),"teacher");
                    filterValueRecyclerView.setAdapter(filterValueAdapterTeacher);
                    ratingBar.setVisibility(View.INVISIBLE);
                }
                else if(position==2)
                {
                    priceTypeAdapter=new FilterValueAdapter(priceTypearrayList,"price",getContext());
                    filterValueRecyclerView.setAdapter(priceTypeAdapter);
                    ratingBar.setVisibility(View.INVISIBLE);
                }
                else if(position==3)
                {
                    // Most Purchased has one fixed option, passed as a plain string rather than a
                    // list.
                    mostPurchasedAdapter=new FilterValueAdapter("Most Purchased","most_purchased",getContext());
                    filterValueRecyclerView.setAdapter(mostPurchasedAdapter);
                    ratingBar.setVisibility(View.INVISIBLE);
                }

                else if(position==4)
                {
                    // For Rating the value list keeps whatever adapter it last had; only the
                    // rating bar is made visible.
                    ratingBar.setVisibility(View.VISIBLE);

                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
                        {
                            // Stored as text in a shared static field, so a rating of 3.5 becomes
                            // "3.5"; getRating equals the rating argument here.
                            AppConstants.selectRatingWise=String.valueOf(ratingBar.getRating());
                        }
                    });


                }
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The dialog is removed before the host is notified, and myFilterInterFace must
                // already be set because it is called without a null check.
                removeCurrentFragment();
                myFilterInterFace.getButtonClick(true);
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

    }

    /**
     * Removes this dialog through the hosting activity's fragment manager; setCustomAnimations
     * comes before remove because animations apply only to operations added after them.
     */
    public void removeCurrentFragment() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_down, R.anim.slide_up)
                .remove(this)
                .commit();
    }

    /**
     * Callback the host implements to learn that Done was tapped; the shown code always passes
     * true.
     */
    public interface MyFilterInterFace
    {
        public void getButtonClick(boolean b);
    }

    public void setFilterInterFace(MyFilterInterFace myFilterInterFace)
    {
        this.myFilterInterFace=myFilterInterFace;
    }
 }
