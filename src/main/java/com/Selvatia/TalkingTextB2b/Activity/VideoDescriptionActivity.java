/*
 * Shows one video's details screen, fills it from the launching intent and a detail request, and
 * sends the video to the free list, the cart or the wishlist. onCreate binds the views, then init
 * clears the shared filter state in AppConstants and reads the intent along one of two paths
 * chosen by "called_activity_name". The "purchase_video" path parses a PurchaseVideoModel from
 * JSON and sets up pricing by user role, and the "my_purchase_video" path reads single extras and
 * hides the buy and like controls. getCourseDetailContent then posts strVideoId and hands the
 * reply to setUiValues, which fills the description, course items and rating counts. The click
 * handlers build their request bodies from strVideoId, strPriceType and the expiry date chosen in
 * the spinner, matched back to purchaseVideoModel's price list.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.NewCourseItemAdapter;
import com.Selvatia.TalkingTextB2b.adapter.UserReviewAndRatingAdapter;
import com.Selvatia.TalkingTextB2b.modal.CourseItemsModel;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.NewCourseItemModule;
import com.Selvatia.TalkingTextB2b.modal.NewCourseItemModule1;
import com.Selvatia.TalkingTextB2b.modal.NewVideoContentDetailModel;
import com.Selvatia.TalkingTextB2b.modal.PurchaseVideoModel;
import com.Selvatia.TalkingTextB2b.modal.TestPriceModel;
import com.Selvatia.TalkingTextB2b.modal.UserReviewAndRatingModel;
import com.Selvatia.TalkingTextB2b.modal.VideoContentDetailModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail screen for a single video; every bound view is filled either from intent data in init or
 * from the detail reply in setUiValues.
 */
public class VideoDescriptionActivity extends AppCompatActivity {
    @BindView(R.id.img_teacher_pic)
    ImageView imageViewTeacherPic;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.txt_topic_name)
    TextView txtTopicName;
    @BindView(R.id.txt_rating)
    TextView txtRating;
    @BindView(R.id.txt_no_of_views)
    TextView txtNoOfViews;
    @BindView(R.id.txt_cours_item)
    TextView txtCoursItem;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.recyclerview_course_item)
    RecyclerView recyclerViewCourseItem;
    /**
     * Of these, strVideoId is the most widely used: it comes from the parsed model or the
     * "video_id" extra, and every request in this class sends it as video_id or product_id.
     */
    String strTeacherPicUrl, strCourseName, strRating, strTotalViews, strDiscountRate, strOrigenalRate, strVideoId, strTeacherImageUrl, strVideoUrl;
    String strCallingActivity;
    ArrayList<UserReviewAndRatingModel> userReviewAndRatingModelArrayList;
    ArrayList<CourseItemsModel> courseItemsModelArrayList;
    ArrayList<VideoContentDetailModel> videoContentDetailModelArrayList;
    ArrayList<NewCourseItemModule> newCourseItemModuleArrayList;
    NewCourseItemModule1 newCourseItemModuleCallBack;
    NewVideoContentDetailModel videoContentDetailModel;
    /**
     * Mixed list of chapter heading Strings and course item objects in display order; setUiValues
     * fills it, and it is handed to courseItemAdapter both at construction and in each
     * updateAdapter call.
     */
    ArrayList<Object> objectArrayList;
    @BindView(R.id.txt_review_users)
    TextView txtReviewUsers;
    @BindView(R.id.txt_total_rating_user)
    TextView txtTotalRatingUser;
    @BindView(R.id.txt_total_rating)
    TextView txtTotalRating;
    @BindView(R.id.txt_special_offer)
    TextView txtSpecialOffer;
    @BindView(R.id.txt_discounted_rate)
    TextView txtDiscountRat;
    @BindView(R.id.txt_origenal_rate)
    TextView txtOrigenalRate;
    @BindView(R.id.txt_five_rating_user)
    TextView txtFiveRatingUsers;
    @BindView(R.id.txt_four_rating_user)
    TextView txtFourRatingUsers;
    @BindView(R.id.txt_three_rating_user)
    TextView txtThreeRatingUsers;
    @BindView(R.id.txt_two_rating_user)
    TextView txtTwoRatingUsers;
    @BindView(R.id.txt_one_rating_user)
    TextView txtOneRatingUsers;
    @BindView(R.id.reviews_and_rating_recycler_view)
    RecyclerView recyclerViewUserRating;
    @BindView(R.id.linear_buy_now)
    LinearLayout linearLayoutBuyNow;
    @BindView(R.id.lay_price)
    LinearLayout linearLayoutPrice;
    @BindView(R.id.txt_add_to_cart)
    TextView txtAddToCart;
    NewCourseItemAdapter courseItemAdapter;
    UserReviewAndRatingAdapter userReviewAndRatingAdapter;
    private static String dirPath;
    GenralModel genralModel;
    int position;
    private ProgressDialog progressDialog;
    String URL1 = "https://videos.example/hI5rWS5fNUGood+News+-+CS+Executive+Attempt+Extended.mp4";
    int downloadIdOne;
    String fileNameToDownload;
    String strPathToDelete;
    Context context;
    public ArrayList<PurchaseVideoModel> purchaseVideoModelArrayList;
    /**
     * Starts as an empty model and is replaced by the Gson result on the "purchase_video" path;
     * its price list backs the spinner and the price lookup in both cart requests.
     */
    PurchaseVideoModel purchaseVideoModel;
    /**
     * Holds the model's price type ("free", "origanal" or "origanal_with_discount") or is forced
     * to "free" for b2b_student users; the buy click branches on it.
     */
    String strPriceType;
    String fileNameToEncrypt;
    public static final String PROGRESS_UPDATE = "progress_update";
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_URL = "video_url";
    private String url;
    /**
     * Read from the "purchase_status" extra only when that extra is present, and passed to the
     * course item adapter.
     */
    private String purchaseStatus;
    public static String TAG = "chunk";
    private static final int WRITE_REQUEST_CODE = 300;

    /**
     * Static reference assigned to the most recently created instance in onCreate.
     */
    private static VideoDescriptionActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_description);
        // Hides the status bar so the detail screen draws full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding has to follow setContentView and come before init, because init writes text and
        // listeners into the bound views.
        ButterKnife.bind(this);
        instance = this;
        init();
        // Lets a long press on the course item label open the menu built in onCreateContextMenu.
        registerForContextMenu(txtCoursItem);
        clickListeners();

        // Passes the context field, which init has just set to this activity, so the call must
        // stay after init.
        requestPermissions(context);
    }

    void init() {
        Log.d("thread id main", "" + Thread.currentThread().getId());
        // Resets the static filter selections held in AppConstants, so filters chosen on other
        // screens do not carry over into this one.
        AppConstants.selectedChapterList.clear();
        AppConstants.selectedTeacherList.clear();
        AppConstants.selectedPrice = "";
        AppConstants.selectRatingWise = "";
        AppConstants.mostPurchased = false;
        objectArrayList = new ArrayList<>();
        // Must be set before the adapters below are built, since both receive this context.
        context = this;
        userReviewAndRatingModelArrayList = new ArrayList<>();
        courseItemsModelArrayList = new ArrayList<>();
        videoContentDetailModelArrayList = new ArrayList<>();
        videoContentDetailModel = new NewVideoContentDetailModel();
        newCourseItemModuleArrayList = new ArrayList<>();
        userReviewAndRatingAdapter = new UserReviewAndRatingAdapter(context, userReviewAndRatingModelArrayList);
        // purchaseStatus has not been read from the intent yet at this point; the value from the
        // intent reaches the adapter later through updateAdapter in setUiValues.
        courseItemAdapter = new NewCourseItemAdapter(context, objectArrayList, purchaseStatus);
        purchaseVideoModelArrayList = new ArrayList<>();
        genralModel = new GenralModel();
        purchaseVideoModel = new PurchaseVideoModel();
        // Receives the file URL of a tapped course item; the name after the last '/' is kept, e.g.
        // "a/b/c.mp4" gives "c.mp4", and a URL with no '/' is kept whole because lastIndexOf
        // returns -1 and the substring starts at 0.
        courseItemAdapter.setFramenInterface(new NewCourseItemAdapter.MyInterface() {
            @Override
            public void videourl(String fileUrl, String courseItem) {
                fileNameToEncrypt = fileUrl.substring(fileUrl.lastIndexOf('/') + 1, fileUrl.length());
                System.out.println("file name=" + courseItem);
            }
        });

        if (getIntent() != null) {
            // This extra picks which of the two blocks below fills the screen; it is compared
            // without regard to case.
            strCallingActivity = getIntent().getStringExtra("called_activity_name");
            System.out.println("called activity name" + strCallingActivity);
            if (getIntent().getStringExtra("purchase_status") != null) {
                purchaseStatus = getIntent().getStringExtra("purchase_status");
            }
            if (strCallingActivity.equalsIgnoreCase("purchase_video")) {
                // The whole video record arrives as a JSON string in the "video_model" extra and
                // is rebuilt with Gson.
                purchaseVideoModel = new Gson().fromJson(getIntent().getStringExtra("video_model"), PurchaseVideoModel.class);
                if (purchaseVideoModel != null) {
                    if (purchaseVideoModel.getVideo_name() != null) {
                        strCourseName = purchaseVideoModel.getVideo_name();
                        if (strCourseName != null) {
                            txtTopicName.setText(strCourseName);
                        }
                    }
                    if (purchaseVideoModel.getVideo_id() != null) {
                        strVideoId = purchaseVideoModel.getVideo_id();
                    }
                    if (purchaseVideoModel.getTeacher_img() != null) {
                        Picasso.with(context).load(purchaseVideoModel.getTeacher_img()).into(imageViewTeacherPic);
                    }


                    if (purchaseVideoModel.getRating() != null) {
                        txtRating.setText(purchaseVideoModel.getRating());
                        strRating = purchaseVideoModel.getRating();
                    }
                    if (purchaseVideoModel.getTotal_views() != null) {
                        txtNoOfViews.setText(purchaseVideoModel.getTotal_views());
                    }
                    if (purchaseVideoModel.getVideo_play_path() != null) {
                        strVideoUrl = purchaseVideoModel.getVideo_play_path();
                    }


                    if (purchaseVideoModel.getPrice_type() != null) {
                        strPriceType = purchaseVideoModel.getPrice_type();
                    }
                    // Pricing depends on the stored role: "newusers" sees prices by price type,
                    // while "b2b_student" always gets the video as free.
                    if (Preferences.getRole() != null) {
                        if (Preferences.getRole().equalsIgnoreCase("newusers")) {
                            // A free video shows the special offer label and turns the buy button
                            // into "Add To Free List".
                            if (strPriceType.equalsIgnoreCase("free")) {
                                txtSpecialOffer.setVisibility(View.VISIBLE);
                                txtDiscountRat.setText("Free");
                                txtAddToCart.setText("Add To Free List");
                                txtAddToCart.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_menu_purchases_video, 0);
                            } else if (strPriceType.equalsIgnoreCase("origanal")
                                    || strPriceType.equalsIgnoreCase("origanal_with_discount")) {
                                // Paid types show the price block and an expiry-date spinner.
                                linearLayoutPrice.setVisibility(View.VISIBLE);
                                // The expiry dates are added in the same order as the price list,
                                // so spinner position i matches getPrice().get(i) in the listener
                                // below.
                                List<String> expiryDateList = new ArrayList<>();

                                for (int i = 0; i < purchaseVideoModel.getPrice().size(); i++) {
                                    expiryDateList.add(purchaseVideoModel.getPrice().get(i).getExpiry_date());

                                }

                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, expiryDateList);
                                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner.setAdapter(arrayAdapter);
                                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                                        // Three cases per selected price: with disc 400 and combo
                                        // 500, the discount field shows "₹ 400" and the original
                                        // field shows "₹ 500" struck through; with disc null and
                                        // combo 500, only the discount field shows "₹ 500"; with
                                        // only disc set, just the discount field is written.
                                        if (purchaseVideoModel.getPrice().get(position).getDisc_price() != null) {
                                            txtDiscountRat.setText("₹ " + purchaseVideoModel.getPrice().get(position).getDisc_price());
                                            Log.d("discount price 1", purchaseVideoModel.getPrice().get(position).getDisc_price());
                                        }
                                        if (purchaseVideoModel.getPrice().get(position).getCombo_price() != null && purchaseVideoModel.getPrice().get(position).getDisc_price() != null) {

                                            txtOrigenalRate.setText("₹ " + purchaseVideoModel.getPrice().get(position).getCombo_price());
                                            // The strike-through bit is ORed into the existing
                                            // paint flags, so the other text paint settings are
                                            // kept.
                                            txtOrigenalRate.setPaintFlags(txtOrigenalRate.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                            txtDiscountRat.setText("₹ " + purchaseVideoModel.getPrice().get(position).getDisc_price());
                                            Log.d("origenal price 2", purchaseVideoModel.getPrice().get(position).getCombo_price());
                                            Log.d("discount price 2", purchaseVideoModel.getPrice().get(position).getDisc_price());
                                        }
                                        if (purchaseVideoModel.getPrice().get(position).getDisc_price() == null && purchaseVideoModel.getPrice().get(position).getCombo_price() != null) {
                                            txtDiscountRat.setText("₹ " + purchaseVideoModel.getPrice().get(position).getCombo_price());
                                            Log.d("origenal price 3", purchaseVideoModel.getPrice().get(position).getCombo_price());
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                        } else if (Preferences.getRole().equalsIgnoreCase("b2b_student")) {
                            // b2b_student users get the free UI whatever the model's price type
                            // is.
                            txtSpecialOffer.setVisibility(View.VISIBLE);
                            txtDiscountRat.setText("Free");
                            // Forcing the price type here sends the buy click to freeVideoUpload
                            // instead of the cart.
                            strPriceType = "free";
                            txtAddToCart.setText("Add To Free List");
                            txtAddToCart.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_menu_purchases_video, 0);
                        }
                    }

                }
            }

            // A separate if rather than an else-if, so the two intent paths are tested on their
            // own; this one reads plain extras instead of a JSON model.
            if (strCallingActivity.equalsIgnoreCase("my_purchase_video")) {
                // INVISIBLE rather than GONE, so the hidden buy and like controls still take up
                // their layout space.
                linearLayoutBuyNow.setVisibility(View.INVISIBLE);
                imgLike.setVisibility(View.INVISIBLE);
                if (getIntent().getStringExtra("video_id") != null) {
                    strVideoId = getIntent().getStringExtra("video_id");
                }
                if (getIntent().getStringExtra("teacher_pic_url") != null) {
                    strTeacherPicUrl = getIntent().getStringExtra("teacher_pic_url");
                    Picasso.with(context).load(strTeacherPicUrl).into(imageViewTeacherPic);
                }
                if (getIntent().getStringExtra("course_name") != null) {
                    strCourseName = getIntent().getStringExtra("course_name");
                    txtTopicName.setText(strCourseName);
                }
                if (getIntent().getStringExtra("rating") != null) {
                    strRating = getIntent().getStringExtra("rating");
                    txtRating.setText(strRating);
                }
                if (getIntent().getStringExtra("total_views") != null) {
                    strTotalViews = getIntent().getStringExtra("total_views");
                    txtNoOfViews.setText(strTotalViews);
                }
                if (getIntent().getStringExtra("video_url") != null) {
                    strVideoUrl = getIntent().getStringExtra("video_url");
                }

            }


        }
        // Runs after the intent is parsed, because the request body needs strVideoId and branches
        // on strCallingActivity.
        getCourseDetailContent();
        // The adapters already exist from earlier in init, so attaching them here is independent
        // of when the detail reply arrives.
        setupRecyclerView();

        // Dialog created with no title for later use.
        progressDialog = new ProgressDialog(this);

        progressDialog.setTitle(null);

    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Adds a single item in group 0 at order 0, whose item id is the pressed view's id.
        menu.add(0, v.getId(), 0, "Allow Download");
        Log.d("Id of menu", "" + v.getId());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // When the item's title matches, it shows a toast, stores "initial" through
        // Preferences.setVidoEncrStats and returns true to consume the selection; any other item
        // returns false so default handling continues.
        if (item.getTitle() == "Allow Download") {
            Toast.makeText(context, "Download Allowed", Toast.LENGTH_SHORT).show();
            Preferences.setVidoEncrStats("initial");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the duration in milliseconds of a local file through MediaMetadataRetriever, but only
     * when the file exists; any exception, including parseLong failing on missing duration
     * metadata, is caught and printed.
     */
    public void startChunkConversion(String uri) {
        Log.d("file to encrypt", uri);
        File file = new File(uri);
        Log.d("path to encrypt", file.toString());
        if (file.exists()) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                Log.d("path to encrypt", file.toString());
                retriever.setDataSource(context, Uri.fromFile(file));
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long dur = Long.parseLong(duration);
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    void setupRecyclerView() {
        recyclerViewCourseItem.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCourseItem.setAdapter(courseItemAdapter);
        // Fixed size tells the RecyclerView that content changes do not alter its own dimensions,
        // which saves layout passes.
        recyclerViewCourseItem.setHasFixedSize(true);

        // The review list gets its own vertical layout manager and the adapter that the detail
        // reply updates.
        recyclerViewUserRating.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewUserRating.setAdapter(userReviewAndRatingAdapter);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    void clickListeners() {
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Free videos, including every video for b2b_student users, go to the free list, and all
        // others go to the cart with the selected expiry plan.
        linearLayoutBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (strPriceType.equalsIgnoreCase("free")) {
                    freeVideoUpload();
                } else {

                    System.out.println("Spinner Selected Item"+ spinner.getSelectedItem());

                    videoAddToCart();
                }
            }
        });
        // The like icon sends the same cart request as the buy button, but flagged as a wishlist
        // entry.
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mySelectedVideoUpload();
            }
        });
        txtReviewUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the reviews screen for this video, passing its id under "video_id".
                startActivity(new Intent(context, VideoReviewAndRating.class).putExtra("video_id", strVideoId));
            }
        });
    }


    /**
     * Posts user_id and product_id to the free-video endpoint; state "002" opens DrawerActivity
     * and closes this screen, while "001" and errors leave the screen as it is.
     */
    void freeVideoUpload() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("user_id", Preferences.getUserId());
            jsonObject.put("product_id", strVideoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/free_videos", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                genralModel = (GenralModel) result;
                if (genralModel.getState().equalsIgnoreCase("001")) {
                } else if (genralModel.getState().equalsIgnoreCase("002")) {
                    startActivity(new Intent(context, DrawerActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * Builds a wishlist request for the cart endpoint: is_wishlist is true, and when a plan is
     * selected, the prices of the first entry whose expiry date matches the spinner text are sent
     * with it.
     */
    void mySelectedVideoUpload() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("type", "video");
            jsonObject.put("product_id", strVideoId);
            jsonObject.put("is_wishlist", true);

            // The spinner has no selection when no price list was loaded, such as for free videos,
            // so then only the id fields are sent.
            if(spinner.getSelectedItem() != null){
                for (int i = 0; i < purchaseVideoModel.getPrice().size(); i++) {
                    if (purchaseVideoModel.getPrice().get(i).getExpiry_date().equalsIgnoreCase(spinner.getSelectedItem().toString())) {

                        // With both prices, both are sent; with only combo_price, disc_price is
                        // put as null, which org.json treats as removing that key; an entry with
                        // only disc_price matches neither branch, so the loop goes on to later
                        // entries.
                        if (purchaseVideoModel.getPrice().get(i).getCombo_price() != null && purchaseVideoModel.getPrice().get(i).getDisc_price() != null) {
                            jsonObject.put("combo_price", purchaseVideoModel.getPrice().get(i).getCombo_price());
                            jsonObject.put("disc_price", purchaseVideoModel.getPrice().get(i).getDisc_price());
                            break;
                        } else if (purchaseVideoModel.getPrice().get(i).getDisc_price() == null && purchaseVideoModel.getPrice().get(i).getCombo_price() != null) {
                            jsonObject.put("combo_price", purchaseVideoModel.getPrice().get(i).getCombo_price());
                            jsonObject.put("disc_price", null);
                            break;
                        }
                    }
                }
                // The chosen expiry date is sent even when no price entry matched it.
                jsonObject.put("expiry_date", spinner.getSelectedItem().toString());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/add_cart", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                genralModel = (GenralModel) result;
                if (genralModel.getState().equalsIgnoreCase("001")) {
                } else if (genralModel.getState().equalsIgnoreCase("002")) {
                    // State "002" marks the video as liked by swapping the icon; the other states
                    // change nothing.
                    imgLike.setImageResource(R.mipmap.ic_like);
                } else if (genralModel.getState().equalsIgnoreCase("003")) {
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }


    /**
     * Same body as the wishlist request but with is_wishlist false, and the reply is reported with
     * toasts.
     */
    void videoAddToCart() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("type", "video");
            jsonObject.put("product_id", strVideoId);
            jsonObject.put("is_wishlist", false);
            System.out.println("Spinner Selected Item"+ spinner.getSelectedItem());

            // Prices are looked up by comparing expiry date text rather than by spinner position,
            // so the first entry with a matching date, ignoring case, is used.
            if (spinner.getSelectedItem() != null) {
                for (int i = 0; i < purchaseVideoModel.getPrice().size(); i++) {
                    if (purchaseVideoModel.getPrice().get(i).getExpiry_date().equalsIgnoreCase(spinner.getSelectedItem().toString())) {

                        if (purchaseVideoModel.getPrice().get(i).getCombo_price() != null && purchaseVideoModel.getPrice().get(i).getDisc_price() != null) {
                            jsonObject.put("combo_price", purchaseVideoModel.getPrice().get(i).getCombo_price());
                            jsonObject.put("disc_price", purchaseVideoModel.getPrice().get(i).getDisc_price());
                            break;
                        } else if (purchaseVideoModel.getPrice().get(i).getDisc_price() == null && purchaseVideoModel.getPrice().get(i).getCombo_price() != null) {
                            jsonObject.put("combo_price", purchaseVideoModel.getPrice().get(i).getCombo_price());
                            jsonObject.put("disc_price", null);
                            break;
                        }
                    }
                }
                jsonObject.put("expiry_date", spinner.getSelectedItem().toString());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/add_cart", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                genralModel = (GenralModel) result;
                // The reply state codes map to messages: "001" could not add, "002" added, "003"
                // already in the cart.
                if (genralModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context, "Unable To Add", Toast.LENGTH_LONG).show();


                } else if (genralModel.getState().equalsIgnoreCase("002")) {
                    Toast.makeText(context, "Successfully Added To Cart", Toast.LENGTH_LONG).show();
                    // After a successful add, the user is taken to DrawerActivity and this screen
                    // is finished so back does not return to it.
                    startActivity(new Intent(context, DrawerActivity.class));
                    finish();
                } else if (genralModel.getState().equalsIgnoreCase("003")) {
                    Toast.makeText(context, "Already in your cart", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error) {
                // Server or network errors are shown to the user as a short toast.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the video's description, course items and ratings; is_video_url is false for
     * "purchase_video" and true for "my_purchase_video", and it is left out of the body for any
     * other caller.
     */
    void getCourseDetailContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_id", strVideoId);
            if (strCallingActivity.equalsIgnoreCase("purchase_video")) {
                jsonObject.put("is_video_url", false);
            } else if (strCallingActivity.equalsIgnoreCase("my_purchase_video")) {
                jsonObject.put("is_video_url", true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/video_content_detail", NewVideoContentDetailModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object result) {
                // The API manager returns a plain Object, which is cast to the model type given in
                // the call.
                videoContentDetailModel = (NewVideoContentDetailModel) result;
                if (videoContentDetailModel != null) {
                    setUiValues(videoContentDetailModel);
                }
                if (videoContentDetailModel.getReviews_rating_array() != null) {
                    // setUiValues has already pushed this same review array, so the adapter
                    // receives it twice per reply.
                    userReviewAndRatingAdapter.updateAdapter(context, videoContentDetailModel.getReviews_rating_array());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Copies each non-null field of the detail reply into its view, leaving a view unchanged when
     * its field is null.
     */
    void setUiValues(NewVideoContentDetailModel videoContentDetailModel) {
        if (videoContentDetailModel.getDescription() != null) {
            txtDescription.setText(videoContentDetailModel.getDescription());
        }
        if (videoContentDetailModel.getCourse_items() != null) {
            // Flattens the nested course items into the adapter list, e.g. [{chapters "Ch1", items
            // [a, b]}, {chapters null, items [c]}] gives ["Ch1", a, b, c]; the list is not cleared
            // first, so a second call appends to it.
            for (int i = 0; i < videoContentDetailModel.getCourse_items().size(); i++) {
                if(videoContentDetailModel.getCourse_items().get(i).getChapters()!= null){
                    // Chapter names go in as Strings, which lets the adapter tell headings apart
                    // from item objects in the same list.
                    String chapter = new String(videoContentDetailModel.getCourse_items().get(i).getChapters());
                    objectArrayList.add(chapter);
                }
                objectArrayList.addAll(videoContentDetailModel.getCourse_items().get(i).getCourse_items1());
            }
            courseItemAdapter.updateAdapter(objectArrayList, strVideoId, purchaseStatus);
        }
        if (videoContentDetailModel.getReviews_rating_array() != null) {
            userReviewAndRatingAdapter.updateAdapter(context, videoContentDetailModel.getReviews_rating_array());
        }
        if (videoContentDetailModel.getAvarage_rating() != null) {
            txtTotalRating.setText(videoContentDetailModel.getAvarage_rating());
        }
        if (videoContentDetailModel.getRating_users() != null) {
            // Suffix text is appended to the count, e.g. "12" becomes "12 rating and", and the
            // reviews label below turns "5" into "5 reviews".
            txtTotalRatingUser.setText(videoContentDetailModel.getRating_users().concat(" rating and"));
        }
        if (videoContentDetailModel.getReviews() != null) {
            txtReviewUsers.setText(videoContentDetailModel.getReviews().concat(" reviews"));
        }
        if (videoContentDetailModel.getFive_star_rating_users() != null) {
            txtFiveRatingUsers.setText(videoContentDetailModel.getFive_star_rating_users());
        }
        if (videoContentDetailModel.getFour_star_rating_users() != null) {
            txtFourRatingUsers.setText(videoContentDetailModel.getFour_star_rating_users());
        }
        if (videoContentDetailModel.getThree_star_rating_user() != null) {
            txtThreeRatingUsers.setText(videoContentDetailModel.getThree_star_rating_user());
        }
        if (videoContentDetailModel.getTwo_star_rating_user() != null) {
            txtTwoRatingUsers.setText(videoContentDetailModel.getTwo_star_rating_user());
        }
        if (videoContentDetailModel.getOne_star_rating_user() != null) {
            txtOneRatingUsers.setText(videoContentDetailModel.getOne_star_rating_user());
        }

    }

    /**
     * On API 21 and above, when called with an Activity context, asks for both storage permissions
     * together if either one is missing, using request code 0; the result goes to
     * onRequestPermissionsResult.
     */
    void requestPermissions(Context context) {
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
