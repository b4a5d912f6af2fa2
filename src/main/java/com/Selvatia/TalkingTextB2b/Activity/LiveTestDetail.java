/*
 * Shows one live test's details and lets the student add it to the free list or to the cart. init
 * reads the test id, the button label and a JSON-encoded summary model from the launching intent.
 * It fills the title and starts a countdown for a today's test, then requests the full details,
 * which setTestDetailValue renders. The button's visible text decides what a click does, and the
 * free-list path is also gated on the hours, minutes and seconds fields, which only the countdown
 * writes. All three POST requests report back through APIRestManager callbacks.
 */
package com.Selvatia.TalkingTextB2b.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestDetailModel;
import com.Selvatia.TalkingTextB2b.modal.TodaysTestModel;
import com.Selvatia.TalkingTextB2b.modal.UpcomingTestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTestDetail extends AppCompatActivity {

    @BindView(R.id.txt_course_name)
    TextView txtCourseName;
    @BindView(R.id.txt_test_date)
    TextView txtTestDate;
    @BindView(R.id.txt_test_time)
    TextView txtTestTime;
    @BindView(R.id.txt_test_completion_time)
    TextView txtTestCompletionTime;
    @BindView(R.id.txt_no_of_ques)
    TextView txtNoOfQues;
    @BindView(R.id.txt_test_price)
    TextView txtTestPrice;
    @BindView(R.id.txt_winning_price)
    TextView txtWinningPrice;
    @BindView(R.id.txt_test_desc)
    TextView txtTestDesc;
    @BindView(R.id.txt_exam_type)
    TextView txtExamType;
    @BindView(R.id.txt_winnig_price_lbl)
    TextView txtWinningPriceLbl;
    @BindView(R.id.btn_register_now)
    Button btnRegisterNow;
    /**
     * Starts as an empty model in init and is then replaced by the server response; the click
     * handler acts only while it is non-null, so a null response disables the button's actions.
     */
    LiveTestDetailModel liveTestDetail;
    /**
     * strModelName holds the "model_type" extra and selects which of the two summary models below
     * was decoded and is used for cart requests.
     */
    String strTestId,strModelName;
    String strRemainingTime;
    TodaysTestModel todaysTestModel;
    UpcomingTestModel upcomingTestModel;
    GenralModel genralModel;
    Context context;
    /**
     * Taken from the "button_name" extra and shown on the button; its exact wording later selects
     * the click action.
     */
    String strBtnName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_test_detail);
        // Binding must come before init, since init writes to the bound views straight away.
        ButterKnife.bind(this);
        init();
    }
    void init(){
        context = this;
        liveTestDetail = new LiveTestDetailModel();
        genralModel = new GenralModel();
            if(getIntent().getStringExtra("test_id")!= null){
                strTestId = getIntent().getStringExtra("test_id");
            }
            if(getIntent().getStringExtra("remaining_time") != null){
                strRemainingTime = getIntent().getStringExtra("remaining_time");

            }
            if (getIntent().getStringExtra("button_name") != null){
                strBtnName = getIntent().getStringExtra("button_name");
            }
            // When the extra is absent the button keeps its label from the layout.
            if (strBtnName != null){
                btnRegisterNow.setText(strBtnName);
            }
            if(getIntent().getStringExtra("model_type") != null) {
                strModelName = getIntent().getStringExtra("model_type");
                // "upcoming_test" and "todays_test" are compared ignoring case; any other model
                // type leaves both summary models null.
                if (strModelName.equalsIgnoreCase("upcoming_test")) {
                    if (getIntent().getStringExtra("model") != null) {
                        upcomingTestModel = new Gson().fromJson(getIntent().getStringExtra("model"), UpcomingTestModel.class);
                    }
                    if (upcomingTestModel.getTest_name() != null) {
                        txtCourseName.setText(upcomingTestModel.getTest_name());
                    }
                } else if (strModelName.equalsIgnoreCase("todays_test")){
                    if (getIntent().getStringExtra("model") != null) {
                        todaysTestModel = new Gson().fromJson(getIntent().getStringExtra("model"), TodaysTestModel.class);
                    }
                    if (todaysTestModel.getTest_name() != null) {
                        txtCourseName.setText(todaysTestModel.getTest_name());
                        // The remaining-time string is parsed as an int and passed to
                        // CountDownTimer, which counts in milliseconds; zero or negative values
                        // start no timer.
                        if (Integer.parseInt(todaysTestModel.getTemainingtoStart()) > 0) {
                            setCountDownInHour(Integer.parseInt(todaysTestModel.getTemainingtoStart()));
                        }
                    }
                }
            }
        // The detail request runs asynchronously, so the click listener below is attached without
        // waiting for the response.
        getLiveTestDetail();
        btnRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveTestDetail != null){
                    System.out.println("get Registration button text"+btnRegisterNow.getText());
                    // Free-list registration needs one of the two free-list labels and a countdown
                    // still running: hours, minutes and seconds start at zero and only
                    // setCountDownInHour writes them, so an upcoming test, or one whose remaining
                    // time was not positive, never reaches this call.
                    if ((btnRegisterNow.getText().equals("Add To Free List")||(btnRegisterNow.getText().equals("Added To Free List")))&&(hours != 0 || (minutes != 0||minutes != 0)|| seconds != 0)){
                        // Rechecks the remaining time captured at launch, not the live countdown.
                        if (Integer.parseInt(todaysTestModel.getTemainingtoStart()) > 0) {
                            liveTestAddToFreeList();
                        }
                    }
                    // Cart requests use the id, price and expiry date from whichever summary model
                    // the model type selected; an "Already Added To Cart" label still sends the
                    // request, and the server's state code decides the message.
                    if (btnRegisterNow.getText().equals("Add To Cart")||btnRegisterNow.getText().equals("Already Added To Cart")){
                        if (strModelName.equalsIgnoreCase("upcoming_test")){

                            videoAddToCart(upcomingTestModel.getTestId(),upcomingTestModel.getPrice(),upcomingTestModel.getExpiry_date());
                        }
                        if (strModelName.equalsIgnoreCase("todays_test")){

                            videoAddToCart(todaysTestModel.getTestId(),todaysTestModel.getPrice(),todaysTestModel.getExpiry_date());
                        }

                    }
                }
            }
        });
    }
    /**
     * Remaining time before the test, split into parts on each countdown tick; all three stay zero
     * until the first tick.
     */
    int hours, minutes, seconds;
    /**
     * Posts a live-test cart entry for the current user, with wishlist off and no discount price.
     * The reply's state picks the feedback: "001" shows a failure toast, "002" shows a success
     * toast and opens DrawerActivity, and "003" reports the item is already in the cart; any other
     * state shows nothing.
     */
    void videoAddToCart(String testId , String price , String Expiry){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("type", "live_test");
            jsonObject.put("product_id", testId);
            jsonObject.put("is_wishlist", false);
            jsonObject.put("combo_price", price);
            jsonObject.put("disc_price",null);
            jsonObject.put("expiry_date",Expiry);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager restManager = new APIRestManager();
        restManager.postObjectAPI(context, "https://203.0.113.10:6161/add_cart", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                genralModel = (GenralModel) object;
                if (genralModel.getState().equalsIgnoreCase("001")) {
                    Toast.makeText(context, "Unable To Add", Toast.LENGTH_LONG).show();

                } else if (genralModel.getState().equalsIgnoreCase("002")) {
                    Toast.makeText(context, "Successfully Added To Cart", Toast.LENGTH_LONG).show();
                    context.startActivity(new Intent(context,DrawerActivity.class));
                }
                else if (genralModel.getState().equalsIgnoreCase("003")){
                    Toast.makeText(context, "Already in your cart", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onError(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registers strTestId, the id from the intent, for the current user. Only a "002" state gives
     * feedback: a toast, after which the activity closes.
     */
    void liveTestAddToFreeList(){
        System.out.println("i m inside api login");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("product_id", strTestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager restManager = new APIRestManager();
        restManager.postObjectAPI(context, "https://203.0.113.10:6161/freeLiveTestPurchase", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                genralModel = (GenralModel) object;

                if (genralModel != null) {
                    if (genralModel.getState() != null && genralModel.getState().equalsIgnoreCase("002")) {
                        Toast.makeText(context, "Added To Free List", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
    /**
     * Asks the server for the details of strTestId; a non-null response is stored in
     * liveTestDetail and drawn by setTestDetailValue, while onError leaves the screen unchanged.
     */
    void getLiveTestDetail(){
        System.out.println("i m inside api login");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("test_id",strTestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRestManager restManager = new APIRestManager();
        restManager.postObjectAPI(context, "https://203.0.113.10:6161/getTestdetailsData", LiveTestDetailModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                liveTestDetail = (LiveTestDetailModel) object;
                if (liveTestDetail != null){
                    setTestDetailValue(liveTestDetail);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Fills only the fields the response provides, so any missing value keeps what the layout
     * already shows.
     */
    void setTestDetailValue(LiveTestDetailModel liveTestDetail1){
        if (liveTestDetail1.getDate() != null){
            txtTestDate.setText(liveTestDetail1.getDate());
        }
        if (liveTestDetail1.getDescription() != null){
            txtTestDesc.setText(liveTestDetail1.getDescription());
        }
        if (liveTestDetail1.getExamtype() != null){
            txtExamType.setText(liveTestDetail1.getExamtype());
        }
        if (liveTestDetail1.getNoOfQuestion() != null){
            txtNoOfQues.setText(liveTestDetail1.getNoOfQuestion());
        }
        if (liveTestDetail1.getTime() != null){
            txtTestTime.setText(liveTestDetail1.getTime());
        }
        if (liveTestDetail1.getTesttime() != null){
            txtTestCompletionTime.setText(liveTestDetail1.getTesttime());
        }
        // A null paid status reads as a free test; otherwise its value is shown as a rupee price.
        if (liveTestDetail1.getPaidStatus() == null){
            txtTestPrice.setText("Free");
        }
        if (liveTestDetail1.getPaidStatus() != null){
            txtTestPrice.setText(" ₹ "+liveTestDetail1.getPaidStatus());
        }
        if (liveTestDetail1.getWinnigAmount() != null){
            txtWinningPrice.setText("₹ "+liveTestDetail1.getWinnigAmount());
        }
        // INVISIBLE rather than GONE keeps the space of the label and the amount in the layout
        // when there is no winning amount.
        if (liveTestDetail1.getWinnigAmount() == null){
            txtWinningPriceLbl.setVisibility(View.INVISIBLE);
            txtWinningPrice.setVisibility(View.INVISIBLE);
        }
        if (liveTestDetail1.getExamtype() != null){
            txtExamType.setText(liveTestDetail1.getExamtype());
        }
        System.out.println("strRemainingTime"+strRemainingTime);

    }


    /**
     * Runs a countdown of time milliseconds with one-second ticks and keeps hours, minutes and
     * seconds current for the click handler. Example: 3,725,000 ms left gives 3725 s, which yields
     * hours 1 with 125 s left over, so minutes 2 and seconds 5.
     */
    void setCountDownInHour(int time){
        CountDownTimer countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                seconds = (int) (millisUntilFinished / 1000);
                hours = seconds / 3600;
                seconds = seconds - (hours * 60 * 60);
                minutes = seconds / 60;
                seconds = seconds - (minutes * 60);

                // At exactly one second left, seconds is forced to zero, so all three parts read
                // zero and the free-list click stops acting one tick early.
                if (hours == 0 && (minutes == 0 || minutes == 0) && (seconds == 1 || seconds == 1)) {
                    seconds = 0;
                }
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }
}
