/*
 * Shows one subject's videos as a two-column paged grid under a slider of banner images that
 * advances by itself, with a filter dialog and pull-to-refresh. onCreate binds the views. init
 * then reads the subject from the intent and Preferences, builds both adapters and starts the
 * slider timer. getPurchasedVideoList posts the page-1 request, and getFilterData fetches the
 * slider images and the chapter and teacher lists the filter dialog is built from. Paging state
 * lives in currentPage, isLoading and isLastPage, which the scroll listener, pull-to-refresh, the
 * filter callback and the response handlers all share; filter selections are read from static
 * AppConstants fields.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.PurchaseVideoAdapter;
import com.Selvatia.TalkingTextB2b.adapter.VideoAddCustomAdapter;
import com.Selvatia.TalkingTextB2b.fragments.Filter;
import com.Selvatia.TalkingTextB2b.modal.PurchaseVideoModel;
import com.Selvatia.TalkingTextB2b.modal.VideoFilterModel;
import com.Selvatia.TalkingTextB2b.modal.VideoSliderModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.PaginationScrollListener;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPurchaseActivity extends AppCompatActivity {
    Context context;
    /**
     * Index of the next slide the timer will show, one ahead of the slide on screen; the timer's
     * Update wraps it back to 0.
     */
    int currentPageViewPager = 0;
    Timer timer;
    /**
     * Starts as an empty model so the filter button has something to read before the getFilterData
     * response arrives; that response replaces it.
     */
    VideoFilterModel videoFilterModel;
    ArrayList<VideoSliderModel> sliderImagesModelArrayList;
    /**
     * Holds only the latest page as returned by the server; the rows shown so far are kept in the
     * adapter's own list.
     */
    ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList;
    ImageView imdback;
    String strSubjectId, strSubjectName, strCourseType,strCoursId, strCourseId, strCoursType;
    String strActivity;
    @BindView(R.id.img_filter)
    ImageView filter;
    @BindView(R.id.viewpager_add)
    ViewPager viewPagerAdd;
    @BindView(R.id.recycler_view_video_list)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mack_soontxt)
    TextView mackSoontxt;
    @BindView(R.id.txt_video_purchase_title)
    TextView txtVideoPurchaseTitle;
    /**
     * Decides whether getPurchasedVideoList sends the AppConstants selections or blank filters;
     * only the filter dialog's Done callback sets it, and it then stays set for later scrolls and
     * refreshes.
     */
    boolean filterBoolean;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    VideoAddCustomAdapter videoAddCustomAdapter;
    PurchaseVideoAdapter purchaseVideoAdapter;
    /**
     * Pages are numbered from 1 in the request's page_no; a response with fewer than 10 items is
     * treated as the last page.
     */
    private static final int PAGE_START = 1;
    /**
     * True from loadMoreItems until a response comes back; onError uses it to tell a failed
     * next-page load from a failed first, refresh or filter load.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    private int currentPage = PAGE_START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_purchase);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding has to come before init, which writes to the bound title, pager and list views.
        ButterKnife.bind(this);
        init();
        // The first request goes out with currentPage 1 and filterBoolean false; init has already
        // stored subject_id from the intent.
        getPurchasedVideoList();
        // Sent right after the list request; its response fills the slider and the chapter and
        // teacher lists for the filter dialog.
        getFilterData();
        setfilter();
        // A filter dialog the system restored (after a rotation) gets its listener again.
        Filter restoredFilter = (Filter) getSupportFragmentManager().findFragmentByTag("MyCustomDialog");
        if (restoredFilter != null) {
            restoredFilter.setFilterInterFace(filterDone);
        }

    }
    void init() {
        videoFilterModel = new VideoFilterModel();
        context = this;
        imdback= findViewById(R.id.back);
        // The filter selections are static and outlive this screen, so choices from an earlier
        // visit are wiped before any request reads them.
        AppConstants.selectedChapterList.clear();
        AppConstants.selectedTeacherList.clear();
        AppConstants.selectedPrice = "";
        AppConstants.selectRatingWise = "";
        AppConstants.mostPurchased = false;
        // The title comes from the stored subject name; the subject_name extra is only kept in
        // strSubjectName.
        if(Preferences.getSubjectName() != null){
            txtVideoPurchaseTitle.setText(Preferences.getSubjectName());

        }
        if (getIntent() != null) {
            strActivity  = getIntent().getStringExtra("activity");
            if(getIntent().getStringExtra("subject_id")!= null){
                strSubjectId = getIntent().getStringExtra("subject_id");
                Preferences.setSubjectId(strSubjectId);

            }
            if(getIntent().getStringExtra("subject_name")!= null){
                strSubjectName = getIntent().getStringExtra("subject_name");
           }
            if(Preferences.getSubjectName() != null){
                txtVideoPurchaseTitle.setText(Preferences.getSubjectName());

            }
        }

        sliderImagesModelArrayList = new ArrayList<>();
        videoAddCustomAdapter = new VideoAddCustomAdapter(context, sliderImagesModelArrayList);
        purchaseVideoModelArrayList = new ArrayList<>();
        purchaseVideoAdapter = new PurchaseVideoAdapter(context, purchaseVideoModelArrayList);
        viewPagerAdd.setAdapter(videoAddCustomAdapter);
        // setRecyclerView attaches purchaseVideoAdapter, so that adapter has to be created first.
        setRecyclerView();
        // The pager already has its adapter here, but it stays empty until getFilterData delivers
        // slider images.
        timer();

        // negative page margin lets neighbouring slides overlap the current one
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        // For example, at a density of 2.0, 40 dp becomes 80 px and the page margin is set to -80.
        viewPagerAdd.setPageMargin(-px);
        imdback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    /** The filter dialog's Done: the list is fetched again from its first page. */
    final Filter.MyFilterInterFace filterDone = new Filter.MyFilterInterFace() {
        @Override
        public void getButtonClick(boolean filterbool) {
            // Kept in the field so that later page loads and refreshes send the same filter state.
            filterBoolean = filterbool;
            currentPage = PAGE_START;
            isLastPage = false;
            // Because currentPage is back at 1, onSuccess clears the adapter before adding the
            // filtered results.
            getPurchasedVideoList();
        }
    };

    void setfilter(){
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selections are cleared on every open, so a request made afterwards reads
                // only what was chosen after this click.
                AppConstants.selectedChapterList.clear();
                AppConstants.selectedTeacherList.clear();
                AppConstants.selectedPrice = "";
                AppConstants.selectRatingWise = "";
                AppConstants.mostPurchased = false;
                // The chapter and teacher lists come from the latest getFilterData response, or
                // from the empty model set in init if none has arrived yet.
                Filter filter = new Filter(videoFilterModel.getChapters(), videoFilterModel.getTeachers(), strCourseId, strCourseType,strSubjectId);
                filter.show(getSupportFragmentManager(), "MyCustomDialog");
                // This is the same filterDone instance that onCreate reattaches to a restored
                // dialog, so Done acts the same in both cases.
                filter.setFilterInterFace(filterDone);

            }
        });
    }
    void setRecyclerView(){
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerViewVideo.setLayoutManager(gridLayoutManager);
        recyclerViewVideo.setAdapter(purchaseVideoAdapter);
        // PaginationScrollListener gets the grid's layout manager along with these overrides,
        // which expose the paging flags kept in this activity.
        recyclerViewVideo.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading blocks further loadMoreItems calls until onSuccess or onError clears
                // it. The page number is bumped before the delayed fetch so that the fetch asks
                // for the following page; onError takes it back so the next scroll asks again.
                isLoading = true;
                currentPage += 1;

                // The fetch runs one second later on the main thread, because this Handler is
                // created there; currentPage already holds the page to request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 1000);
            }

            @Override
            public boolean isLastPage() {
                // onSuccess sets this once a page returns fewer than 10 items; refresh and the
                // filter's Done reset it.
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
            @Override
            public int getTotalPageCount() {
                return 99;
            }
        });
        // Pull-to-refresh reloads from page 1 through refreshItems and onItemsLoadComplete.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFirstPage();
            }
        }, 1000);


    }

    private void loadFirstPage() {

    }
    private void loadNextPage() {


        // Uses currentPage as loadMoreItems already incremented it, together with the current
        // filterBoolean.
        getPurchasedVideoList();

    }
    private void refreshItems() {
        onItemsLoadComplete();
    }
    void onItemsLoadComplete() {
        // Clearing here empties the grid straight away rather than waiting for onSuccess, which
        // also clears the grid for page 1.
        purchaseVideoAdapter.clear();
        currentPage  = PAGE_START;
        isLastPage = false;
        getPurchasedVideoList();

    }

    void clickListeners () {

    }

    void getPurchasedVideoList() {
        // The spinner shows for every request; both onSuccess and onError stop it.
        mSwipeRefreshLayout.setRefreshing(true);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("class_id", Preferences.getClassId());
            jsonObject.put("subject_id", strSubjectId);
            jsonObject.put("page_no", currentPage);
            // With a filter set, the chapter and teacher selections are copied into JSON arrays,
            // and the price, rating and purchased values are sent as they are.
            if(filterBoolean){
                JSONArray teacherArray = new JSONArray(AppConstants.selectedTeacherList);
                JSONArray chapterArray = new JSONArray(AppConstants.selectedChapterList);
                jsonObject.put("teacher_array", teacherArray);
                jsonObject.put("chapter_wise", chapterArray);
                jsonObject.put("price_wise", AppConstants.selectedPrice);
                jsonObject.put("rating_wise", AppConstants.selectRatingWise);
                jsonObject.put("most_purchased", AppConstants.mostPurchased);
                jsonObject.put("search", "");
            }
            else {
                // Android's JSONObject.put removes the key when the value is null, so
                // teacher_array and chapter_wise are left out of the unfiltered request rather
                // than sent as null.
                jsonObject.put("teacher_array", null);
                jsonObject.put("chapter_wise", null);
                jsonObject.put("price_wise", "");
                jsonObject.put("rating_wise", "");
                // Sent as an empty string here, but as a boolean when a filter is set.
                jsonObject.put("most_purchased", "");
                jsonObject.put("search", "");
            }

        } catch (JSONException e) {
            // A JSONException keeps the fields put so far, and the request is still sent.
            e.printStackTrace();
        }
        Log.d("api name=", "https://203.0.113.1:6161/courses_videos");
        // onSuccess receives the parsed response as an ArrayList of PurchaseVideoModel, as its
        // cast shows, and updates the grid and the paging flags from it.
        new APIRestManager().postJSONArrayAPI("https://203.0.113.1:6161/courses_videos", jsonObject, PurchaseVideoModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object responseObject) {
                // On page 1 (first load, refresh or filter Done) the old rows are dropped, so the
                // results replace the grid instead of being appended.
                if (currentPage == PAGE_START) {
                    purchaseVideoAdapter.clear();
                }
                mSwipeRefreshLayout.setRefreshing(false);

                // The previous page's loading footer is removed before new rows are added; it is
                // added back at the end only if more pages may follow.
                purchaseVideoAdapter.removeLoadingFooter();
                isLoading = false;
                purchaseVideoModelArrayList.clear();

                purchaseVideoModelArrayList = (ArrayList<PurchaseVideoModel>) responseObject;
                Log.d("talkingtext", "" + purchaseVideoModelArrayList.size());
                if(purchaseVideoModelArrayList.size() == 0){
                    mackSoontxt.setVisibility(View.VISIBLE);
                }

                // For example, page 1 with 10 items keeps paging and gets a footer, while page 2
                // with 4 items sets isLastPage and stops further loads.
                if (purchaseVideoModelArrayList.size() < 10) {
                    isLastPage = true;
                }
                if (purchaseVideoModelArrayList.size() > 0) {
                    purchaseVideoAdapter.addAll(purchaseVideoModelArrayList);
                }
                // Checks the adapter's accumulated list, so the grid stays visible when a later
                // page comes back empty.
                if (purchaseVideoAdapter.purchaseVideoModelArrayList.size() > 0){
                    recyclerViewVideo.setVisibility(View.VISIBLE);
                }
                if (!isLastPage) purchaseVideoAdapter.addLoadingFooter();
                JSONObject jsonObject = responseObject instanceof JSONObject ? (JSONObject) responseObject : null;
                if(jsonObject != null){
                    try {
                        jsonObject.getString("total_paid_amount");
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(String error) {
                mSwipeRefreshLayout.setRefreshing(false);
                // For example, a failed load of page 3 puts currentPage back to 2, while a failed
                // page-1 load leaves it at 1 because isLoading is false then.
                if (isLoading) currentPage -= 1;
                isLoading = false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // init always creates timer during onCreate; cancelling it stops the Timer thread from
        // posting Update to this activity's views.
        timer.cancel();
        super.onDestroy();
    }
    /**
     * After DELAY_MS (500 ms), and then every PERIOD_MS (3000 ms), the Timer thread posts Update
     * to this handler. The handler was created on the main thread, and ViewPager may only be
     * changed there. Update shows the next slide, after the last one the first again. onDestroy
     * cancels the timer.
     */
    void timer(){
        final Handler handler = new Handler();
         final Runnable Update = new Runnable() {
             public void run() {
                 // With 3 slides the counter runs 0, 1, 2 and then reaches 3 and is reset, so
                 // slide 0 follows slide 2; with no slides, item 0 is requested on every tick.
                 if (currentPageViewPager >= videoAddCustomAdapter.getCount()) currentPageViewPager = 0;
                 viewPagerAdd.setCurrentItem(currentPageViewPager++, true);
             }
         };
         timer = new Timer(); // This will create a new Thread
         timer .schedule(new TimerTask() { // task to be scheduled

             @Override
             public void run() {
                 handler.post(Update);
             }
         }, DELAY_MS, PERIOD_MS);
     }

    void getFilterData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("class_id", Preferences.getClassId());
            // strSubjectId holds whatever init read from the intent's subject_id extra.
            jsonObject.put("subject_id", strSubjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("fetch filter", "https://203.0.113.1:6161/video_filtes"+"\n");
        new APIRestManager().postObjectAPI(this, "https://203.0.113.1:6161/video_filtes"+"\n", VideoFilterModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object responseObject) {
                // Replacing the model changes the chapter and teacher lists that the next filter
                // dialog is built from.
                videoFilterModel = (VideoFilterModel) responseObject;
                if(videoFilterModel != null && videoFilterModel.getSlider() != null){
                    // Slider images are swapped in only when the response has them; otherwise the
                    // timer keeps cycling over whatever the pager already holds.
                    videoAddCustomAdapter.updateAdapter(context, videoFilterModel.getSlider());

                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }
    void getSelectedFilteredData() {
        mSwipeRefreshLayout.setRefreshing(true);

        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike getPurchasedVideoList, this request keys on course_id instead of class_id,
            // puts the selection lists in directly and leaves price, rating and purchased blank.
            jsonObject.put("course_id", strCourseId);
            jsonObject.put("subject_id", strSubjectId);
            jsonObject.put("page_no", currentPage);
            jsonObject.put("teacher_array", AppConstants.selectedTeacherList);
            jsonObject.put("chapter_wise", AppConstants.selectedChapterList);
            jsonObject.put("price_wise", "");
            jsonObject.put("rating_wise", "");
            jsonObject.put("most_purchased", "");
            jsonObject.put("search", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("api name=", "https://203.0.113.1:6161/courses_videos");
        new APIRestManager().postJSONArrayAPI("https://203.0.113.1:6161/courses_videos", jsonObject, PurchaseVideoModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object responseObject) {
                // Pages are handled as in getPurchasedVideoList's onSuccess, except that an empty
                // accumulated list also makes mackSoontxt visible.
                if (currentPage == PAGE_START) purchaseVideoAdapter.clear();
                mSwipeRefreshLayout.setRefreshing(false);

                purchaseVideoAdapter.removeLoadingFooter();
                isLoading = false;
                purchaseVideoModelArrayList.clear();

                purchaseVideoModelArrayList = (ArrayList<PurchaseVideoModel>) responseObject;
                if(purchaseVideoModelArrayList.isEmpty()){
                    mackSoontxt.setVisibility(View.VISIBLE);
                }

                if (purchaseVideoModelArrayList.size() < 10) {
                    isLastPage = true;
                }
                if (purchaseVideoModelArrayList.size() > 0) {
                    purchaseVideoAdapter.addAll(purchaseVideoModelArrayList);
                }
                if (purchaseVideoAdapter.purchaseVideoModelArrayList.size() > 0){
                    recyclerViewVideo.setVisibility(View.VISIBLE);
                    Log.d("abssss", "222222222222222222222222222222222222222222222222");
                }
                else {
                    Log.d("abssss", "1244555555555555");
                    mackSoontxt.setVisibility(View.VISIBLE);
                }

                if (!isLastPage) purchaseVideoAdapter.addLoadingFooter();
                JSONObject jsonObject = responseObject instanceof JSONObject ? (JSONObject) responseObject : null;
                if(jsonObject != null){
                    try {
                        jsonObject.getString("total_paid_amount");
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(String error) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
