/*
 * Shows a two-column grid of videos loaded page by page from a JSON API, either the user's
 * purchased videos or free ones, chosen by the "video_type_to_fetch" intent extra. Scrolling near
 * the end increments currentPage and, after a one-second delay, calls the same fetch method again.
 * Pull-to-refresh resets to page 1 and fetches again. The fetch callbacks update the shared paging
 * state in currentPage, isLoading and isLastPage. A page shorter than ten items ends paging;
 * otherwise a loading footer is appended for the next page.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.PurchaseVideoAdapter;
import com.Selvatia.TalkingTextB2b.modal.PurchaseVideoModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.PaginationScrollListener;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPurchasedVideoList extends CustomToolbar {
    @BindView(R.id.recycler_view_video_list)
    RecyclerView recyclerViewVideo;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    PurchaseVideoAdapter purchaseVideoAdapter;
    /**
     * Reassigned to each page's response list in the fetch callbacks, so after a fetch it holds
     * only the latest page, not everything the grid shows.
     */
    ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList;
    /**
     * Holds "purchase" or "free" (case ignored) and decides which endpoint init, loadNextPage and
     * onItemsLoadComplete call; it is set only when the intent carries the extra.
     */
    String strFetchVideoType;
    Context context;

    int currentPageViewPager = 0;
    /**
     * Paging flags returned to the scroll listener through isLoading() and isLastPage():
     * loadMoreItems sets isLoading, each successful fetch clears it, and a page of fewer than ten
     * items sets isLastPage.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Pages are numbered from 1, so the first request sends page_no 1, and a response arriving
     * while currentPage equals this value replaces the adapter's contents instead of appending.
     */
    private static final int PAGE_START=1;
    private int currentPage=PAGE_START;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_my_purchased_video_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; init uses recyclerViewVideo and mSwipeRefreshLayout right away.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        // Stored in Preferences before any fetch calls Preferences.getUserId().
        Preferences.appContext = this;
        context = this;
        purchaseVideoModelArrayList = new ArrayList<>();
        purchaseVideoAdapter=new PurchaseVideoAdapter(context,purchaseVideoModelArrayList);
        // Needs context and the adapter created just above, so it cannot move before them.
        setRecyclerView();

        // With no extra, or a value other than purchase or free, no toolbar title is set and
        // nothing is fetched.
        if (getIntent().getStringExtra("video_type_to_fetch") != null) {
            strFetchVideoType = getIntent().getStringExtra("video_type_to_fetch");
            if (strFetchVideoType.equalsIgnoreCase("purchase")) {
                setUpToolBar("My Purchased Video");
                purchaseVideoModelArrayList.clear();
                getPurchasedVideoList();
            } else if (strFetchVideoType.equalsIgnoreCase("free")) {
                setUpToolBar("Free Video");
                purchaseVideoModelArrayList.clear();
                getFreeVideoList();
            }
        }
    }

    void setRecyclerView(){
        // The same manager instance is handed to PaginationScrollListener below.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerViewVideo.setLayoutManager(gridLayoutManager);
        recyclerViewVideo.setAdapter(purchaseVideoAdapter);
        recyclerViewVideo.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // currentPage is raised before the delayed call, so the next request already
                // carries the new number, e.g. after page 1 the request sends page_no 2; isLoading
                // is set at once so isLoading() reports true during the one-second wait.
                isLoading = true;
                currentPage++;

                // The no-argument Handler uses the current thread's Looper, here the main thread
                // of the scroll callback, so loadNextPage runs on the UI thread 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 1000);
            }

            @Override
            public int getTotalPageCount() {
                // A fixed count; the end of the list is signalled through isLastPage.
                return 99;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
    }

    /**
     * Fetches the page currentPage already points to; the two checks are separate ifs, but the
     * type string can match only one of them.
     */
    private void loadNextPage(){
        if (strFetchVideoType.equalsIgnoreCase("purchase")) {
            getPurchasedVideoList();
        }
        if (strFetchVideoType.equalsIgnoreCase("free")) {
            getFreeVideoList();
        }
    }

    private void refreshItems() {
        onItemsLoadComplete();
    }

    /**
     * Restarts paging: empties the adapter, sets currentPage back to 1 and isLastPage to false,
     * then fetches the first page of the current type. Because currentPage equals PAGE_START
     * again, the success callback also clears the adapter before adding the fresh page.
     */
    void onItemsLoadComplete(){
        purchaseVideoAdapter.clear();
        currentPage=PAGE_START;
        isLastPage=false;
        if (strFetchVideoType.equalsIgnoreCase("purchase")) {
            getPurchasedVideoList();
        }
        if (strFetchVideoType.equalsIgnoreCase("free")) {
            getFreeVideoList();
        }

    }

    private void loadFirstPage() {
    }

    /**
     * Requests page currentPage of free videos for the stored user id and appends the result to
     * the adapter; the refresh spinner stays on from here until the success or error callback
     * turns it off.
     */
    void getFreeVideoList(){
        mSwipeRefreshLayout.setRefreshing(true);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("user_id",Preferences.getUserId());
            jsonObject.put("page_no",currentPage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager apiRestManager = new APIRestManager();
        // The callback casts the response to ArrayList<PurchaseVideoModel>, so the manager must
        // deliver that type for the model class passed here.
        apiRestManager.postJSONArrayAPI("https://203.0.113.10:6161/fetch_free_videos", jsonObject, PurchaseVideoModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                // Only a page-1 response clears the adapter, so a refresh replaces the grid while
                // later pages append to it.
                if(currentPage==PAGE_START){
                    purchaseVideoAdapter.clear();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // The footer is removed before the new items are added and re-added after them
                // only while more pages may follow, so it always stays the last row.
                purchaseVideoAdapter.removeLoadingFooter();
                isLoading=false;
                purchaseVideoModelArrayList.clear();
                purchaseVideoModelArrayList = (ArrayList<PurchaseVideoModel>) response;
                // a page with fewer than 10 items is the last one
                if (purchaseVideoModelArrayList.size() < 10) {
                    isLastPage=true;
                }
                if (purchaseVideoModelArrayList.size() > 0) {
                    purchaseVideoAdapter.addAll(purchaseVideoModelArrayList);
                }
                // The grid is made visible once the adapter holds any item; this callback never
                // hides it.
                if (purchaseVideoAdapter.purchaseVideoModelArrayList.size() > 0) {
                    recyclerViewVideo.setVisibility(View.VISIBLE);
                }
                // For example, 10 items leave isLastPage false and add the footer again; 7 items
                // set isLastPage and leave it off.
                if(!isLastPage){
                    purchaseVideoAdapter.addLoadingFooter();
                }

                JSONObject jsonObject= response instanceof JSONObject ? (JSONObject) response : null;
                if(jsonObject!=null){
                    try {
                        String strTotalPaidAmount=jsonObject.getString("total_paid_amount");

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String message) {
                // Errors only stop the spinner; the paging flags, currentPage and the adapter are
                // left as they were.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Same flow as getFreeVideoList, but the request also sends type "video" and goes to the
     * purchased-products endpoint.
     */
    void getPurchasedVideoList() {
        mSwipeRefreshLayout.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Preferences.getUserId());
            jsonObject.put("type", "video");
            jsonObject.put("page_no", currentPage);

            Log.d("user id",Preferences.getUserId());
            Log.d("page no",""+currentPage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postJSONArrayAPI("https://203.0.113.10:6161/my_purchased_product", jsonObject, PurchaseVideoModel.class, context, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                // Same handling as the free-video callback: page 1 replaces the list, later pages
                // append, and a page under ten items ends paging.
                if(currentPage==PAGE_START){
                    purchaseVideoAdapter.clear();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                purchaseVideoAdapter.removeLoadingFooter();
                isLoading=false;
                purchaseVideoModelArrayList.clear();
                purchaseVideoModelArrayList = (ArrayList<PurchaseVideoModel>) response;
                if (purchaseVideoModelArrayList.size() < 10) {
                    isLastPage=true;
                }
                if (purchaseVideoModelArrayList.size() > 0) {
                    purchaseVideoAdapter.addAll(purchaseVideoModelArrayList);
                }
                if (purchaseVideoAdapter.purchaseVideoModelArrayList.size() > 0) {
                    recyclerViewVideo.setVisibility(View.VISIBLE);
                }
                if(!isLastPage){
                    purchaseVideoAdapter.addLoadingFooter();
                }
            }

            @Override
            public void onError(String message) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
