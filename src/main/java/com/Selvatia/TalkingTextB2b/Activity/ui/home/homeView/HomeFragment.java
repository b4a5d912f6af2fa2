/*
 * Builds the home dashboard screen. Once ButterKnife has bound its views, init attaches adapters
 * over empty lists, sets click handlers and starts two network requests whose callbacks later hand
 * fresh lists to those adapters. getSub fetches the subject syllabus through Retrofit.
 * getSubjectList posts the class id to fetch news, upcoming events and current affairs, and also
 * re-pushes whatever syllabus list is current at that moment. The menu button looks up drawer
 * views in the hosting activity, fills them through Profiledate using the user id read in
 * onCreate, and toggles the drawer; the two frame layouts swap the footer container for a
 * SubjectFragment.
 */
package com.Selvatia.TalkingTextB2b.activity.ui.home.homeView;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.CurrentAffairAdapter;
import com.Selvatia.TalkingTextB2b.adapter.HomeSubjectAdapter;
import com.Selvatia.TalkingTextB2b.adapter.NewsCustomPagerAdapter;
import com.Selvatia.TalkingTextB2b.adapter.UpcomingEventAdapterViewPager;
import com.Selvatia.TalkingTextB2b.fragments.SubjectFragment;
import com.Selvatia.TalkingTextB2b.modal.CurrentAffairs;
import com.Selvatia.TalkingTextB2b.modal.DashboardSubjectModel;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.NewsModel;
import com.Selvatia.TalkingTextB2b.modal.OtpVerificationModel;
import com.Selvatia.TalkingTextB2b.modal.UpcomingEvents;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.network.modal.DeviceDashboardResponse;
import com.Selvatia.TalkingTextB2b.network.modal.DiviceDashboardRequest;
import com.Selvatia.TalkingTextB2b.network.modal.SyllabusOverviewItem;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    NewsCustomPagerAdapter newsAdapter;
    UpcomingEventAdapterViewPager upcomingEventsAdapter;
    HomeSubjectAdapter homeSubjectAdapter;
    CurrentAffairAdapter currentAffairAdapter;
    @BindView(R.id.pager_upcoming_events)
    ViewPager upComingEventsViewPager;
    ArrayList<NewsModel> newsModelArrayList;
    ArrayList<UpcomingEvents> upcomingEventsArrayList;
    /**
     * Starts as the empty list the subject adapter is built on. getSub's callback replaces the
     * reference with the server's list, and getSubjectList's callback hands whichever list is
     * current to the adapter.
     */
    List<SyllabusOverviewItem> syllabusOverViewModelArrayList;
    ArrayList<CurrentAffairs> currentAffairsArrayList;
    /**
     * Holds the last dashboard response cast in getSubjectList's success callback.
     */
    DashboardSubjectModel dashboardSubjectModelArrayList;
    GenralModel genralModel;
    Context context;
    ImageView drawer;
    OtpVerificationModel otpVerificationModel;
    /**
     * Only txtuser, txtmobile and txtaddress are assigned, in the menu click handler, before
     * Profiledate writes to them.
     */
    TextView txtuser, txtmobile,txtaddress, txtnewsviewall, txtcurrntviewall, txtjobviewall, username;
    @BindView(R.id.framelay1)
    FrameLayout framelay1;
    @BindView(R.id.framelay2)
    FrameLayout framelay2;
    @BindView(R.id.subject_recycler_view)
    RecyclerView homeSubjectRecyclerView;
    @BindView(R.id.current_affair_recycle)
    RecyclerView currentAffair;
    @BindView(R.id.analysisimg)
    ImageView analysisimg;
    Fragment selectedFragment = null;
    /**
     * strUserId is read once in onCreate; when it is null, Profiledate posts a request without
     * user_id.
     */
    String strUserId,eventid ;
    ImageView imgUserProfilePic, search;
    DrawerLayout mDrawerLayout;
    RecyclerView rlcnews, rlccurrentaffair, rlcjob, rlcexam;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment without an arguments bundle, so nothing is read from getArguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the fullscreen flag on the hosting activity's window each time the view is built;
        // nothing here clears it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding must come before init, because init calls methods on the bound pager, recycler
        // views, image and frame layouts, which are null until bind runs.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    void init(View pview) {

        context = getContext();
        genralModel = new GenralModel();
        dashboardSubjectModelArrayList = new DashboardSubjectModel();
        newsModelArrayList = new ArrayList<>();
        upcomingEventsArrayList = new ArrayList<>();
        currentAffairsArrayList = new ArrayList<>();

        // Both adapters start on empty lists so the views have something to show before any
        // response arrives; the callbacks then refill them through updateAdapter.
        currentAffairAdapter = new CurrentAffairAdapter(currentAffairsArrayList, context);
        newsAdapter = new NewsCustomPagerAdapter(context, newsModelArrayList);
        ((ViewPager) pview.findViewById(R.id.pager_news)).setAdapter(newsAdapter);
        int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        upcomingEventsAdapter = new UpcomingEventAdapterViewPager(context, upcomingEventsArrayList);
        upComingEventsViewPager.setAdapter(upcomingEventsAdapter);
        // Negative page margin lets neighbouring event pages peek in
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        upComingEventsViewPager.setPageMargin(-margin);


        drawer = pview.findViewById(R.id.menu);
        analysisimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        syllabusOverViewModelArrayList = new ArrayList<>();
        homeSubjectAdapter = new HomeSubjectAdapter(syllabusOverViewModelArrayList, context);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        // The request starts before the adapter is attached. Retrofit delivers callbacks on the
        // main thread, which is still running init, so the response is handled only after the
        // adapter has been set.
        getSub();
        homeSubjectRecyclerView.setAdapter(homeSubjectAdapter);
        homeSubjectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        currentAffair.setLayoutManager(new LinearLayoutManager(getContext()));
        currentAffair.setAdapter(currentAffairAdapter);
        // Starts the second request only after both recycler views have their adapters and layout
        // managers.
        getSubjectList();


        // This local, not the field, is what the click handler captures. It is looked up in the
        // activity, so the activity layout must contain drawer_layout or the click throws.
        DrawerLayout mDrawerLayout = getActivity().findViewById(R.id.drawer_layout);

        drawer = pview.findViewById(R.id.imagebuttom);
        drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These views live in the activity's drawer and are looked up on every click. They
                // must be assigned before Profiledate, whose success callback writes into them.
                txtuser = getActivity().findViewById(R.id.uname);
                txtmobile = getActivity().findViewById(R.id.umobile);
                txtaddress = getActivity().findViewById(R.id.uaddress);
                imgUserProfilePic = getActivity().findViewById(R.id.img_user_pic);
                Profiledate();

                // Toggles the drawer: it opens when closed and closes when open.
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
                // Replaces whatever occupies the activity's parent_footer container. "mock" and
                // "practics" are the only modes passed from this screen.
                selectedFragment = SubjectFragment.newInstance("mock");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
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

    /**
     * Posts the user id and, on success, fills the drawer's name, mobile, address and picture
     * views with the returned profile.
     */
    void Profiledate() {
        JSONObject reqData = new JSONObject();
        try {
            if (strUserId != null) {
                reqData.put("user_id", strUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/fetch_user", OtpVerificationModel.class, reqData, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                otpVerificationModel = (OtpVerificationModel) response;
                // Only a state of "002" fills the views; any other state, or a null response,
                // leaves them unchanged.
                if (otpVerificationModel != null && "002".equalsIgnoreCase(otpVerificationModel.getState())) {
                    if (otpVerificationModel != null) {
                        txtuser.setText(otpVerificationModel.getFullName());
                        txtmobile.setText(otpVerificationModel.getMobileNumber());
                        txtaddress.setText(otpVerificationModel.getAddress());
                        // The picture is loaded only when a picture value is present; otherwise
                        // the image view keeps its current content.
                        if (otpVerificationModel.getPicUr() != null) {
                            Picasso.with(context)
                                    .load(otpVerificationModel.getPicUr().toString())
                                    .into(imgUserProfilePic);
                        }

                    }
                }
                genralModel.getState().equalsIgnoreCase("001");

            }

            @Override
            public void onError(String error) {
            }
        });


    }

    /**
     * onCreate runs before onCreateView, so strUserId is already set by the time the menu button
     * can call Profiledate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences.appContext is assigned before the user id is read from Preferences.
        Preferences.appContext=getContext();
        strUserId = Preferences.getUserId();

    }

    /**
     * Requests the device dashboard for the stored class id and hands the returned syllabus
     * overview to the subject adapter.
     */
    private void getSub() {
        DiviceDashboardRequest request = new DiviceDashboardRequest();

        request.setClass_id(Preferences.getClassId());
        Log.d("talkingtext", Preferences.getClassId()+"   jhg");
        Log.d("talkingtext", "" + strUserId);

        Call<DeviceDashboardResponse> deviceDashboardResponseCall = ApiClient.getApiClient().device_sub(request);
        deviceDashboardResponseCall.enqueue(
                new Callback<DeviceDashboardResponse>() {
                    @Override
                    public void onResponse(Call<DeviceDashboardResponse> call, Response<DeviceDashboardResponse> response) {

                        // A null body or any status other than "success" leaves the current
                        // syllabus list in place.
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            Log.d("talkingtext", "dfjjjh   ");


                            // Replaces the field's reference, so getSubjectList's later callback
                            // sees this list instead of the empty one created in init.
                            syllabusOverViewModelArrayList = response.body().getResponse().getSyllabusOverview();

                            // If getSyllabusOverview returns null, size() throws here, before
                            // updateAdapter is reached.
                            Log.d("talkingtext", "dfjjjh   " + syllabusOverViewModelArrayList.size());

                            homeSubjectAdapter.updateAdapter(syllabusOverViewModelArrayList, context, "reguler");

                        }


                    }

                    @Override
                    public void onFailure(Call<DeviceDashboardResponse> call, Throwable t) {

                    }
                }
        );

    }

    /**
     * Posts the class id when it is present and spreads the single dashboard response across the
     * news, events, current-affairs and subject adapters.
     */
    void getSubjectList() {
        JSONObject reqData = new JSONObject();
        try {
            if (Preferences.getClassId() != null) {
                reqData.put("class_id", Preferences.getClassId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/device_dashboard", DashboardSubjectModel.class, reqData, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object response) {
                // A null response makes the getNews call below throw, because there is no null
                // check before it.
                dashboardSubjectModelArrayList = (DashboardSubjectModel) response;
                newsModelArrayList = dashboardSubjectModelArrayList.getNews();
                upcomingEventsArrayList = dashboardSubjectModelArrayList.getUpcoming_events();
                currentAffairsArrayList = dashboardSubjectModelArrayList.getCurrentAffairsData();

                // Each list is pushed only when non-null, so a section missing from the response
                // keeps what its adapter already shows.
                if (newsModelArrayList != null) {
                    newsAdapter.updateAdapter(context, newsModelArrayList);
                }
                if (upcomingEventsArrayList != null) {
                    upcomingEventsAdapter.updateAdapter(context, upcomingEventsArrayList);
                }

                // This list comes from getSub, not from this response: it is the empty list from
                // init or, if getSub's callback ran first, the server's syllabus.
                if(syllabusOverViewModelArrayList != null){
                    homeSubjectAdapter.updateAdapter(syllabusOverViewModelArrayList, context,"reguler");
                }
                if (currentAffairsArrayList != null) {
                    currentAffairAdapter.updateAdapter(currentAffairsArrayList, context);
                }

            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
