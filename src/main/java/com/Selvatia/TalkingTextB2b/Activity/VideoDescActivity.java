/*
 * Shows the detail page for one video and decides whether the user may play it or must redeem
 * coins for it. Values from the launching Intent appear first, then the video-details, rating and
 * play-permission requests overwrite or adjust the screen as their responses arrive, in no fixed
 * order. The play-permission and purchase responses set isVideoPlay and switch between the play
 * ("buy now") and redeem layouts, and only the details response sets videoLocation, which the play
 * button passes to VideoPlayActivity. init must assign context before data() runs, because the
 * details callback loads the logo with it.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.adapter.RatingAdapter;
import com.Selvatia.TalkingTextB2b.modal.fetch_rating_reviews_appside.RatingArrayItem;
import com.Selvatia.TalkingTextB2b.modal.fetch_rating_reviews_appside.RatingResponse;
import com.Selvatia.TalkingTextB2b.modal.play_video.PlayVideoRequest;
import com.Selvatia.TalkingTextB2b.modal.play_video.PlayVideoResponse;
import com.Selvatia.TalkingTextB2b.modal.purchaseVideo_usingCoins.PurchecseRequest;
import com.Selvatia.TalkingTextB2b.modal.purchaseVideo_usingCoins.PurchesResponse;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinRequest;
import com.Selvatia.TalkingTextB2b.modal.updateCoins.UpdateCoinResponse;
import com.Selvatia.TalkingTextB2b.modal.video_details_ttl.VideoDetailRequest;
import com.Selvatia.TalkingTextB2b.modal.video_details_ttl.VideoDetailResponse;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDescActivity extends AppCompatActivity {
    SimpleExoPlayer exoPlayer;
    @BindView(R.id.exo_player_view)SimpleExoPlayerView exo_player_view;
    @BindView(R.id.spinner)Spinner spinner;
    @BindView(R.id.img_like)ImageView imgLike;
    @BindView(R.id.img_share)ImageView imgShare;
    @BindView(R.id.img_teacher_pic)ImageView imageViewTeacherPic;
    @BindView(R.id.txt_description)TextView txtDescription;
    @BindView(R.id.txt_topic_name)TextView txtTopicName;
    @BindView(R.id.txt_rating)TextView txtRating;
    @BindView(R.id.txt_no_of_views)TextView txtNoOfViews;
    @BindView(R.id.txt_origenal_rate)TextView txtOrigenalRate;
    @BindView(R.id.txt_discounted_rate)TextView txtDiscountRat;
    @BindView(R.id.txt_cours_item)TextView txtCoursItem;
    @BindView(R.id.txt_special_offer)TextView txtSpecialOffer;
    @BindView(R.id.txt_total_rating)TextView txtTotalRating;
    @BindView(R.id.txt_five_rating_user)TextView txtFiveRatingUsers;
    @BindView(R.id.txt_four_rating_user)TextView txtFourRatingUsers;
    @BindView(R.id.txt_three_rating_user)TextView txtThreeRatingUsers;
    @BindView(R.id.txt_two_rating_user)TextView txtTwoRatingUsers;
    @BindView(R.id.txt_one_rating_user)TextView txtOneRatingUsers;
    @BindView(R.id.txt_total_rating_user)TextView txtTotalRatingUser;
    @BindView(R.id.txt_review_users)TextView txtReviewUsers;
    @BindView(R.id.recyclerview_course_item)RecyclerView recyclerViewCourseItem;
    @BindView(R.id.reviews_and_rating_recycler_view)RecyclerView recyclerViewUserRating;
    String rating;
    String description;
    String people;
    String points;
    String video_id;
    String video_name;
    String video_logo;
    Context context;
    /**
     * Seconds counted by startTimer, only ever incremented on the UI thread.
     */
    int count = 0;
    boolean timerStart = false;
    Timer timer;
    TimerTask timerTask;
    @BindView(R.id.lay_price)LinearLayout linearLayoutPrice;
    @BindView(R.id.linear_buy_now)LinearLayout linearLayoutBuyNow;
    @BindView(R.id.linear_purches)LinearLayout linearPurches;
    Thread timerThread;
    private ProgressDialog progressDialog;
    /**
     * Playable location from the details response; null until that response arrives.
     */
    String videoLocation;
    private String url;

    private static final int WRITE_REQUEST_CODE = 300;
    private String purchaseStatus;
    /**
     * Set by the play-permission and purchase responses; true means the server allows playback.
     */
    boolean isVideoPlay;
    String strPathToDelete;
    int downloadIdOne;

    /**
     * Intent extra keys; openPlayer writes the same strings as literals.
     */
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_ID = "video_id";
    public static final String PROGRESS_UPDATE = "progress_update";
    public static String TAG = "chunk";
    int position;
    /**
     * Set in onCreate to the most recently created instance.
     */
    private static VideoDescActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_desc);
        // Hides the status bar for this window; set right after the content view and before views
        // are bound.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        instance = this;
        Intent intent = getIntent();
        video_name = intent.getStringExtra("video_name");
        video_logo = intent.getStringExtra("video_logo");
        rating = intent.getStringExtra("rating");
        description = intent.getStringExtra("description");
        people = intent.getStringExtra("people");
        points = intent.getStringExtra("points");
        // Any extra that was not supplied is null here.
        video_id = intent.getStringExtra("video_id");

        // The rating request starts before init because its callback does not use context, unlike
        // the details callback.
        getratingData(video_id);
        init();

        // Asks for storage access once the screen is set up; see requestPermissions for when
        // nothing is asked.
        requestPermissions(VideoDescActivity.this);

    }

    /**
     * Fetches the server's details for this video and user; when the status is true and the data
     * list is non-empty, only the first entry is shown, replacing the Intent values set in init,
     * and its location is kept for the play button. Any other outcome leaves the Intent values on
     * screen.
     */
    private void data(String video_id) {
        VideoDetailRequest request = new VideoDetailRequest();
        request.setVideo_id(video_id);
        request.setUser_id(Preferences.getUserId());
        ApiClient.getApiClient().video_details_ttl(request).enqueue(new Callback<VideoDetailResponse>() {
            @Override
            public void onResponse(Call<VideoDetailResponse> call, Response<VideoDetailResponse> response) {
              if (response.body() != null && response.body().isStatus() && !response.body().getData().isEmpty()){
                  // Uses context, which init assigned before calling this method; the placeholder
                  // shows until the image loads.
                  Picasso.with(context).load(response.body().getData().get(0).getVideoLogo()).placeholder(R.drawable.group_3230).into(imageViewTeacherPic);
                  Log.d("logmeee",""+response.body().getData().get(0).getVideoLogo() + "   nmkmnkmnk");
                  txtDescription.setText(response.body().getData().get(0).getDescription());
                  txtTopicName.setText(response.body().getData().get(0).getVideoName());
                  txtRating.setText(response.body().getData().get(0).getRating());
                  videoLocation = response.body().getData().get(0).getVideoLocation();
              }
            }
            @Override
            public void onFailure(Call<VideoDetailResponse> call, Throwable t) {

            }
        });
    }
    /**
     * Shows the Intent values immediately so the page is not blank, then starts the details and
     * play-permission requests and wires the two buttons.
     */
    void init() {
        context = this;
        // With no logo extra the picture keeps whatever the layout gives it until the details
        // response loads one.
        if (getIntent() != null && video_logo != null) {
            Picasso.with(context).load(video_logo).into(imageViewTeacherPic);
        }
        txtDescription.setText(description);
        txtTopicName.setText(video_name);
        txtRating.setText(rating);
        data(video_id);

        play_video();


        linearLayoutBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the details response has not arrived yet, videoLocation is still null and
                // that is what the player receives.
                openPlayer(videoLocation);
            }
        });

        linearPurches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coins are spent only after the user confirms; Yes starts the purchase and closes
                // the dialog, No just closes it.
                new AlertDialog.Builder(context)
                        .setTitle("Redeem Videos")
                        .setMessage("Do you want to Redeem coins?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                purchaseVideo_usingCoins();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
            }
        });
    }
    private void pausePlayer() {
    }

    /**
     * Acts only when the last play-permission or purchase response allowed playback.
     */
    private void startPlayer() {
        if (isVideoPlay == true) {
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.getPlaybackState();
        }
    }
    /**
     * The URL extra is taken from the field videoLocation rather than the argument; at the only
     * call both are the same value.
     */
    private void openPlayer(String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video_url", videoLocation);
        intent.putExtra("video_id", video_id);
        intent.putExtra("videoname",video_name);
        intent.putExtra("activity", "normal_play");
        startActivity(intent);
    }

    /**
     * Asks the server whether this user may play the video, sending the points from the Intent. A
     * null body changes nothing. A true status hides the redeem layout and allows playback; the
     * buy-now layout is made visible only when the message is not "video play every time"
     * (compared ignoring case). A false status hides buy-now and forbids playback but leaves the
     * redeem layout's visibility unchanged.
     */
    void play_video() {
        PlayVideoRequest reee = new PlayVideoRequest();
        reee.setPoints(points);
        reee.setUser_id(Preferences.getUserId());
        Log.d("logmeeee",Preferences.getUserId());
        reee.setVideo_id(video_id);
        ApiClient.getApiClient().play_video(reee).enqueue(new Callback<PlayVideoResponse>() {
            @Override
            public void onResponse(Call<PlayVideoResponse> call, Response<PlayVideoResponse> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().isStatus() == true) {
                    if (response.body().getMessage().equalsIgnoreCase("video play every time")) {
                        isVideoPlay = true;
                        linearPurches.setVisibility(View.GONE);

                    } else {
                        isVideoPlay = true;
                        linearPurches.setVisibility(View.GONE);
                        linearLayoutBuyNow.setVisibility(View.VISIBLE);
                    }

                } else {
                    linearLayoutBuyNow.setVisibility(View.GONE);
                    isVideoPlay = false;
                }
            }

            @Override
            public void onFailure(Call<PlayVideoResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Shown when a coin purchase is refused; it only offers an Ok button that closes it.
     */
    void popup() {
        new AlertDialog.Builder(context)
                .setMessage("Oop's you are short of few Coins, \nContinue Learning.")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Spends coins on this video, sending the Intent's points as the total. On a true status
     * playback is allowed and the layouts switch from redeem to buy-now; on a false status
     * playback is forbidden and the coin-shortage popup appears. A null body or a network failure
     * changes nothing.
     */
    void purchaseVideo_usingCoins() {
        PurchecseRequest reque = new PurchecseRequest();
        reque.setTotal_coins(points);
        reque.setUser_id(Preferences.getUserId());
        reque.setVideo_id(video_id);
        ApiClient.getApiClient().purchaseVideo_usingCoins(reque).enqueue(new Callback<PurchesResponse>() {
            @Override
            public void onResponse(Call<PurchesResponse> call, Response<PurchesResponse> response) {
                if (response.body() == null) {
                    return;
                }
                if (response.body().isStatus() == true) {
                    isVideoPlay = true;
                    linearPurches.setVisibility(View.GONE);
                    linearLayoutBuyNow.setVisibility(View.VISIBLE);
                    Log.d("logmeeee","bjbjbjbjbuj");
                } else {
                    isVideoPlay = false;
                    Log.d("logmeeee","you dont have sufficient balanced");
                    popup();
                }
            }

            @Override
            public void onFailure(Call<PurchesResponse> call, Throwable t) {

            }
        });


    }

    /**
     * Reports a time value to the server for the current user with the type fixed to "PRACTICE";
     * the response does not change the screen.
     */
    private void updateCoins(String time) {
        UpdateCoinRequest request = new UpdateCoinRequest();
        request.setTime(time);
        request.setType("PRACTICE");
        request.setUser_id(Preferences.getUserId());
        ApiClient.getApiClient().updateCoins(request).enqueue(new Callback<UpdateCoinResponse>() {
            @Override
            public void onResponse(Call<UpdateCoinResponse> call, Response<UpdateCoinResponse> response) {
                response.body().isStatus();
            }

            @Override
            public void onFailure(Call<UpdateCoinResponse> call, Throwable t) {

            }
        });
    }

    // Counts elapsed seconds on the UI thread until the thread is interrupted
    private void startTimer() {

        timerThread = new Thread() {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    try {
                        // Sleeping before posting means the first increment lands one second after
                        // start, and count is only ever touched on the UI thread.
                        Thread.sleep(1000);
                        VideoDescActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                count++;
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        timerThread.start();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo f) {
        // Each view registered for a context menu gets one item, whose id is that view's id.
        menu.add(0, v.getId(), 0, "Allow Download");//groupId, itemId, order, title
        Log.d("Id of menu", "" + v.getId());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The item added in onCreateContextMenu is recognised by its title; choosing it stores
        // "initial" through Preferences.setVidoEncrStats and consumes the event, while any other
        // item returns false so default handling continues.
        if (item.getTitle() == "Allow Download") {
            Toast.makeText(context, "Download Allowed", Toast.LENGTH_SHORT).show();
            Preferences.setVidoEncrStats("initial");
            return true;
        }
        return false;
    }

    /**
     * Reads the duration, in milliseconds, of a local media file. A missing file does nothing; an
     * unreadable file or a duration that does not parse as a long throws inside the try and is
     * printed.
     */
    public void startChunkConversion(String filePath) {
        Log.d("file to encrypt", filePath);

        File file = new File(filePath);
        Log.d("path to encrypt", file.toString());
        if (file.exists()) {
            try {

                final MediaMetadataRetriever mmr = new MediaMetadataRetriever();

                Log.d("path to encrypt", file.toString());
                mmr.setDataSource(context, Uri.fromFile(file));
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                long timeInmillisec = Long.parseLong(duration);

                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only defers to the superclass, so a refused permission has no effect on this screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
            super.onBackPressed();
    }

    /**
     * Overloads, rather than overrides, Activity's requestPermissions, taking a Context. It asks
     * only when that context is an Activity on API 21 or later and at least one of
     * external-storage read or write is missing; both are then requested together with request
     * code 0.
     */
    void requestPermissions(Context context) {
        if ((context instanceof Activity) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        },
                        0);
            }
        }
    }
    /**
     * Loads the rating summary and reviews for the given video id, which is passed straight to the
     * call rather than in a request object. A true status fills the average and the count for each
     * star level and replaces the review list's adapter; anything else leaves the layout's
     * defaults.
     */
    void getratingData(String id){
        ApiClient.getApiClient().fetch_rating_reviews_appside(id).enqueue(new Callback<RatingResponse>() {
            @Override
            public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                if (response.body() != null && response.body().isStatus()){

                    // Concatenating with "" turns each value into text, so a numeric value is
                    // displayed rather than taken by setText(int) as a resource id.
                    txtTotalRating.setText(""+response.body().getAvg());
                    txtFiveRatingUsers.setText(""+response.body().getFiveStar());
                    txtFourRatingUsers.setText(""+response.body().getFourStar());
                    txtThreeRatingUsers.setText(""+response.body().getThreeStar());
                    txtTwoRatingUsers.setText(""+response.body().getTwoStar());
                    txtOneRatingUsers.setText(""+response.body().getOneStar());
                    List<RatingArrayItem> ratingArray = response.body().getRatingArray();
                    RatingAdapter ratingAdapter=new RatingAdapter(ratingArray,VideoDescActivity.this);
                    recyclerViewUserRating.setAdapter(ratingAdapter);

                }
            }

            @Override
            public void onFailure(Call<RatingResponse> call, Throwable t) {

            }
        });
    }
}
