/*
 * Hosts the app's main screen: a drawer with an expandable menu list, a header showing the
 * signed-in user, a bottom navigation bar, and one content container (parent_footer) whose
 * fragment is swapped as the user navigates. onCreate binds views and calls init, which wires the
 * drawer, the list adapter and the listeners, then shows HomeFragment. Profile, billing, wallet
 * and referral data come from asynchronous POST calls through APIRestManager; each callback fills
 * the header, swaps a fragment or starts another activity. Header text views, selectedFragment and
 * the isHeaderClick flag are shared between these callbacks, so their effect depends on the order
 * in which responses arrive.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.LaunchingActivity.LoginActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.FetchLiveTestList;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.LiveTestFragment;
import com.Selvatia.TalkingTextB2b.activity.ui.home.homeView.HomeFragment;
import com.Selvatia.TalkingTextB2b.expandable.GenreDataFactory;
import com.Selvatia.TalkingTextB2b.expandable.flexible.ChildItem;
import com.Selvatia.TalkingTextB2b.expandable.flexible.ParentItem;
import com.Selvatia.TalkingTextB2b.fragments.Cart;
import com.Selvatia.TalkingTextB2b.fragments.TTEspecialFragment;
import com.Selvatia.TalkingTextB2b.fragments.TestFragment;
import com.Selvatia.TalkingTextB2b.fragments.WalletFragment;
import com.Selvatia.TalkingTextB2b.modal.BillingDetailsModel;
import com.Selvatia.TalkingTextB2b.modal.ExpandedMenuModel;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.OtpVerificationModel;
import com.Selvatia.TalkingTextB2b.modal.WalletModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, FlexibleAdapter.OnItemClickListener {

    private static final String TAG = DrawerActivity.class.getSimpleName();
    /**
     * Built in onCreate and read only by onSupportNavigateUp to decide which destinations count as
     * top level.
     */
    private AppBarConfiguration mAppBarConfiguration;
    LinearLayout linearLayoutWishList, linearProfile;
    /**
     * Backs the drawer's RecyclerView; onItemClick reads items from it by adapter position.
     */
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    NavigationView navigationView;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call has run.
     */
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigationView;
    /**
     * Last fragment placed in parent_footer by the bottom bar, the wallet response or the drawer's
     * cart item.
     */
    Fragment selectedFragment = null;
    /**
     * isHeaderClick tells the next billing response to open the profile editor instead of filling
     * the header; doubleBackToExitPressedOnce is the back-press window flag used by onBackPressed.
     */
    boolean isHeaderClick, doubleBackToExitPressedOnce = false;
    WalletModel walletModel;
    BillingDetailsModel billingDetails;
    Context context;
    TextView txtuser, txtmobile, txtaddress;
    ImageButton dr;
    TextView txtDemo, txtDemo2, txtUserFullName, txtContactNumber, txtAddress, logout;
    HashMap<ExpandedMenuModel, List<String>> listDataChild;
    FragmentManager fragmentManager;
    private DrawerLayout mDrawerLayout;
    String user;
    Button refer_earn;
    BadgeDrawable badge;
    GenralModel genralModel;
    String strReferelCode;
    /**
     * Latest fetch_user response, replaced on each Profiledate callback.
     */
    OtpVerificationModel otpVerificationModel;
    CircleImageView imgUserProfilePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call cannot move below
        // it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_drawer);
        // Must follow setContentView so that bottom_navigation exists in the inflated layout.
        ButterKnife.bind(this);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Local view used only for the header lookups below; the field of the same name is
        // assigned later in init.
        NavigationView navigationView = findViewById(R.id.nav_view);

        // The drawer header is its first header view; the user name, mobile, address and picture
        // views are taken from it.
        View headerView = navigationView.getHeaderView(0);

        txtuser = headerView.findViewById(R.id.uname);
        txtmobile = headerView.findViewById(R.id.umobile);
        txtaddress=headerView.findViewById(R.id.uaddress);
        imgUserProfilePic=headerView.findViewById(R.id.img_user_pic);

        // Each menu ID is treated as a top level destination.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow)
                .setDrawerLayout(drawer)
                .build();
        // Runs after the header views are found, because init calls Profiledate, whose callback
        // writes into them.
        init();

    }

    void init() {
        // Assigned before any Preferences read below, and context is set before the first request
        // because the API calls and the toasts take it.
        Preferences.appContext = DrawerActivity.this;
        context = DrawerActivity.this;
        walletModel = new WalletModel();
        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        genralModel=new GenralModel();

        refer_earn=findViewById(R.id.refer);
        // First profile fetch; onResume calls it again, so it also runs when the activity first
        // resumes.
        Profiledate();
        refer_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getReferalCode();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only the default animator supports turning off change animations; this stops
        // notifyItemChanged in onItemClick from cross-fading the row.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        //Initialize adapter
        mAdapter = new FlexibleAdapter<>(GenreDataFactory.getDrawerList(), this, true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);

        if (navigationView != null) {
            // Installs a listener that only checks the item and closes the drawer; the one set a
            // few lines below replaces it, because a NavigationView keeps a single item listener.
            setupDrawerContent(navigationView);
        }
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Syncs the toggle's indicator with whether the drawer is open or closed.
        actionBarDrawerToggle.syncState();

        // From here on, drawer menu selections go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(DrawerActivity.this);

        // Stored but unused by the transactions below, which call getSupportFragmentManager
        // directly.
        fragmentManager = getSupportFragmentManager();
        // Registers the header and bottom-bar listeners and commits HomeFragment as the first
        // content.
        onClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the header each time the activity comes back to the foreground, for example
        // after returning from ProfileEdit.
        Profiledate();
    }

    /**
     * Posts the stored user id to fetch_user and fills the drawer header from the reply. Both this
     * method and getBillingDetail write the same header views, so whichever response arrives last
     * decides what is shown.
     */
    void Profiledate() {
        Log.d("logllll", "otpVerificationModel.getFullName()");

        JSONObject jsonObject = new JSONObject();
        try {
            // With no stored user id, the request body is an empty JSON object.
            if (Preferences.getUserId() != null)
                jsonObject.put("user_id", Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("api name=", "https://203.0.113.10:6161" + "/fetch_user");
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161" + "/fetch_user", OtpVerificationModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object data) {
                otpVerificationModel = (OtpVerificationModel) data;

                // State "002" fills name, mobile, address and picture; state "001" only shows a
                // toast; any other state changes nothing.
                if ("002".equalsIgnoreCase(otpVerificationModel.getState())) {
                    txtuser.setText(otpVerificationModel.getFullName());
                    if (otpVerificationModel != null) {
                        Log.d("logllll", otpVerificationModel.getFullName() + "     mmmm");
                    }
                    Log.d("logllll", otpVerificationModel.getMobileNumber() + "    mmm");
                    txtmobile.setText(otpVerificationModel.getMobileNumber());
                    txtaddress.setText(otpVerificationModel.getAddress());

                    // Without a picture URL, the default profile drawable is shown instead.
                    if (otpVerificationModel.getPicUr() != null) {

                        Picasso.with(context)
                                .load(otpVerificationModel.getPicUr().toString())
                                .into(imgUserProfilePic);
                    }else
                    {
                        imgUserProfilePic.setImageResource(R.drawable.ic_profile_parent);
                    }
                }
                if ("001".equalsIgnoreCase(otpVerificationModel.getState())) {
                    Toast.makeText(context, "User not fill date", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onError(String message) {

                Toast.makeText(context, message + "    ssss", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Attaches the header-tap and bottom-bar listeners, requests billing details once to fill the
     * header, and commits HomeFragment into parent_footer as the starting screen.
     */
    void onClickListener() {
        View headerView = navigationView.getHeaderView(0);
        LinearLayout linearLayoutProfile = headerView.findViewById(R.id.linear_lay_prof);

        linearLayoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read in the billing callback, so this tap opens ProfileEdit instead
                // of refreshing the header.
                isHeaderClick = true;
                getBillingDetail();
            }
        });
        // Runs with isHeaderClick still false, so this first reply only fills the header text.
        getBillingDetail();


        // Each tab except the wallet replaces parent_footer at once with a new fragment; the
        // wallet tab waits for getWalletData's reply before swapping.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.bottom_wallet:
                    getWalletData();
                    break;
                case R.id.nav_home:
                    selectedFragment = HomeFragment.newInstance();
                    FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                    transaction1.replace(R.id.parent_footer, selectedFragment);
                    transaction1.commit();
                    break;
                case R.id.nav_live_test:
                    selectedFragment = LiveTestFragment.newInstance();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.parent_footer, selectedFragment);
                    transaction.commit();
                    break;
                case R.id.nav_test:
                    selectedFragment = TestFragment.newInstance();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.parent_footer, selectedFragment);
                    ft.commit();
                    break;
                case R.id.nav_ttespecial:
                    selectedFragment = TTEspecialFragment.newInstance();
                    FragmentTransaction ft1 = getSupportFragmentManager().beginTransaction();
                    ft1.replace(R.id.parent_footer, selectedFragment);
                    ft1.commit();
                    break;
            }
            // Returning true marks the tapped tab as selected, even for the wallet before its data
            // arrives.
            return true;
        });
        // Shows HomeFragment before any tab is tapped.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.parent_footer, HomeFragment.newInstance());
        ft.commit();
    }

    /**
     * Posts the user id to user_details_biling. If the header was tapped, the reply is passed as
     * JSON to ProfileEdit; otherwise it fills the header text.
     */
    void getBillingDetail() {

        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Preferences.getUserId());
            System.out.println("user Id=5d7ae9b6d26eac5b98642b84");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161" + "/user_details_biling", BillingDetailsModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object data) {
                billingDetails = (BillingDetailsModel) data;

                if (billingDetails != null) {
                    if (isHeaderClick) {
                        startActivity(new Intent(context, ProfileEdit.class).putExtra("profile_edit", new Gson().toJson(billingDetails)));
                        // Cleared only after a non-null reply, so a null reply leaves the flag set
                        // and the next billing reply opens the editor.
                        isHeaderClick = false;
                        Log.d("ProfileEdit", "ProfileEdit");

                    } else {
                        Log.d("ProfileEdit", "hkhjnk" + billingDetails.getUser_name());
                        txtuser.setText(billingDetails.getUser_name());
                        txtmobile.setText(billingDetails.getMobile_number());
                        txtaddress.setText(billingDetails.getAddress());
                    }
                }

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Selecting an item checks it and closes every open drawer.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        menuItem.setChecked(true);
                        mDrawerLayout.closeDrawers();
                        return true;
                    }
                });
    }

    /**
     * Posts the user id under the key userId (not user_id as in the other calls) and shows
     * WalletFragment with the reply.
     */
    void getWalletData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", Preferences.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/fetch_walletAmount", WalletModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object data) {
                walletModel = (WalletModel) data;
                if (walletModel != null) {
                    // Both states "002" and "001" open WalletFragment with the reply; "001" also
                    // shows a toast first. Other states leave the content unchanged.
                    if (walletModel.getState().equalsIgnoreCase("002")) {

                        selectedFragment = new WalletFragment(walletModel);
                        Log.d("talkingtext", data.toString() + " hguiljhsh");
                        FragmentTransaction transaction5 = getSupportFragmentManager().beginTransaction();
                        transaction5.replace(R.id.parent_footer, selectedFragment);
                        transaction5.commit();

                    }
                    if (walletModel.getState().equalsIgnoreCase("001")) {
                        Log.d("talkingtext", data.toString());
                        Toast.makeText(context, "Invalid User Id", Toast.LENGTH_LONG).show();
                        selectedFragment = new WalletFragment(walletModel);
                        Log.d("talkingtext", data.toString() + " hguiljhsh");
                        FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                        transaction1.replace(R.id.parent_footer, selectedFragment);
                        transaction1.commit();
                    }

                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Only nav_cart swaps the content, to Cart; every item, cart or not, closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();
        if (id == R.id.nav_cart) {
            selectedFragment = Cart.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.parent_footer, selectedFragment).commit();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Looks up a NavController on parent_footer, the same container the fragment transactions
        // replace.
        NavController navController = Navigation.findNavController(this, R.id.parent_footer);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Asks the server for a referral code and, on state "002" with a non-null code, opens the
     * system share sheet with a plain-text message carrying it.
     */
    void getReferalCode()
    {
        JSONObject jsonObject = new JSONObject();
        try {
            if (Preferences.getUserId() != null) {
                jsonObject.put("userId", Preferences.getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager apiRestManager = new APIRestManager();
        apiRestManager.postObjectAPI(context, "https://203.0.113.10:6161/referelCodeGeneration", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object data) {

                System.out.println("I m in uOtpuuVerification" );
                genralModel = (GenralModel) data;

                if (genralModel.getState().equalsIgnoreCase("002")&&genralModel.getReferel_code()!=null) {

                    strReferelCode = genralModel.getReferel_code();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The code is wrapped in single quotes, so with a code of ABC the text ends
                    // "Enter My Code 'ABC' to get Rewards Cash...".
                    String link = "Hey Hi Friend" +
                            "\nCheck My App at: " +
                            "https://play.google.com/store/apps/details?id=com.bml.bookmylectures" +
                            "\n " +
                            "\nEnter My Code  '" + genralModel.getReferel_code();
                    link = link + "'";
                    link = link + " to get Rewards Cash and Use it to Various Courses in BML APP";
                    System.out.println("app link=" + link);
                    intent.putExtra(Intent.EXTRA_TEXT, link);
                    intent.setType("text/plain");
                    // ACTION_SEND with type text/plain lets the user pick any app that accepts
                    // shared text.
                    startActivity(intent);
                }

                if (genralModel.getState().equalsIgnoreCase("001")) {
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Routes a tap on the drawer list by the tapped item's id. Parent ids 4, 5 and 6 open
     * notifications, the wish list or log out; other parents are only redrawn. Child ids open the
     * purchased or free video lists, the exam-performance or payment-history tabs, mock tests or
     * live tests. Every path returns false.
     */
    @Override
    public boolean onItemClick(View view, int position) {
        AbstractFlexibleItem item = mAdapter.getItem(position);

        if (item instanceof ParentItem) {

            switch (((ParentItem) item).parent.id) {
                case 4:
                    startActivity(new Intent(context, NotificationActivity.class));
                    return false;
                case 5:
                    startActivity(new Intent(context, MyWishList.class));
                    return false;
                case 6:
                    // Logout clears the stored login status before opening LoginActivity.
                    Preferences.setLoginStatus(false);
                    Intent intent = new Intent(context, LoginActivity.class);

                    // clears history and creates the task as new task
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("video_type_to_fetch", "purchase");

                    startActivity(intent);
                    return false;
            }
            // Reached only by parent ids other than 4, 5 and 6; redraws that row with
            // notifyItemChanged.
            mAdapter.notifyItemChanged(position);
            return false;
        } else if (item instanceof ChildItem) {
            int childSelectItem = ((ChildItem) item).child.id;

            // Ids 31 to 33 open MyExamPerformance and 41 to 43 open MyPaymentHistory, on TabNumber
            // "0", "1" and "2" respectively; for example id 32 passes "1". Ids not listed do
            // nothing.
            switch (childSelectItem) {
                case 11:
                    Intent intent = new Intent(context, MyPurchasedVideoList.class);
                    intent.putExtra("video_type_to_fetch", "purchase");
                    startActivity(intent);
                    break;
                case 13:
                    Intent intent1 = new Intent(context, MyPurchasedVideoList.class);
                    intent1.putExtra("video_type_to_fetch", "free");
                    startActivity(intent1);
                    break;
                case 31:
                    startActivity(getSupportParentActivityIntent("0"));
                    break;
                case 32:
                    startActivity(getSupportParentActivityIntent("1"));
                    break;
                case 33:
                    startActivity(getSupportParentActivityIntent("2"));
                    break;

                case 22:
                    startActivity(new Intent(context, PurchaseMockTestActivity.class));
                    // Only this child closes the drawer along with starting its activity.
                    mDrawerLayout.closeDrawer(Gravity.LEFT);

                    break;

                case 21:
                    startActivity(new Intent(context, FetchLiveTestList.class));

                    break;
                case 41:
                    startActivity(getSupportParentActivityIntentPaymentHistory("0"));
                    break;
                case 42:
                    startActivity(getSupportParentActivityIntentPaymentHistory("1"));
                    break;
                case 43:
                    startActivity(getSupportParentActivityIntentPaymentHistory("2"));

                    break;
            }
        }
        return false;
    }

    /**
     * Returns an intent for MyExamPerformance whose TabNumber extra is s; for example "2" for
     * child 33.
     */
    public Intent getSupportParentActivityIntent(String s) {
        Intent sellerIntent = null;
        Bundle bundle = new Bundle();
        sellerIntent = new Intent(this, MyExamPerformance.class);
        bundle.putString("TabNumber", s);
        sellerIntent.putExtras(bundle);
        return sellerIntent;
    }
    /**
     * Same as the method above but for MyPaymentHistory; for example child 41 passes "0".
     */
    public Intent getSupportParentActivityIntentPaymentHistory(String s) {
        Intent sellerIntent = null;
        Bundle bundle = new Bundle();
        sellerIntent = new Intent(this, MyPaymentHistory.class);
        bundle.putString("TabNumber", s);
        sellerIntent.putExtras(bundle);
        return sellerIntent;
    }

    /**
     * Exits only when Back is pressed twice within 2000 ms. A press at 0 ms sets the flag and
     * shows a toast; another at 1500 ms finishes normally, but one at 2500 ms finds the flag reset
     * and starts the cycle again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The handler is bound to the main thread's looper, so the reset runs on the UI thread
        // 2000 ms after the first press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);


    }

}
