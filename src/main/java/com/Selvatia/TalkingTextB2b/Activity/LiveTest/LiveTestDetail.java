/*
 * Shows the details of one live test and lets the student add it to the cart or to the free list.
 * onCreate binds the views and calls init. init reads the intent extras (test id, button text,
 * model type and the test model as JSON), fills the course name, starts a countdown for today's
 * tests and requests the detail record, which setTestDetailValue copies into the views. The
 * register button's current text picks the action: cart labels post to the cart service, and
 * free-list labels post a free purchase only while the countdown has time left. The countdown
 * writes hours, minutes and seconds, and the click handler reads them.
 */
package com.Selvatia.TalkingTextB2b.activity.LiveTest;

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
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestDetailModel;
import com.Selvatia.TalkingTextB2b.modal.TodaysTestModel;
import com.Selvatia.TalkingTextB2b.modal.UpcomingTestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTestDetail extends AppCompatActivity
{


    Context context;

    /**
     * Time left before the start, split on each countdown tick. All three stay 0 when no countdown
     * runs, for an upcoming test or a remaining time of 0, and that keeps the free-list action
     * off.
     */
    int  seconds=0,minutes=0,hours=0;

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

    @BindView(R.id.txt_course_name)
    TextView txtCourseName;


    /**
     * Created empty in init so the register click passes its null check before the detail response
     * arrives. The response body then replaces it, and that body may be null.
     */
    LiveTestDetailModel liveTestDetail;


    GenralModel genralModel;

    /**
     * Filled from the intent extras. strModelName chooses which of the two test models below is
     * filled, and the other stays null.
     */
    String  strTestId,strRemainingTime,strBtnName,strModelName;

    TodaysTestModel todaysTestModel;


    UpcomingTestModel upcomingTestModel;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_test_detail);

        // Binding must come before init, because init reads the bound views.
        ButterKnife.bind(this);


        init();


    }


    void  init(){


        context=this;

        liveTestDetail = new LiveTestDetailModel();

        genralModel = new GenralModel();

        // Each extra is read only when present, so a missing one leaves its field null.
        if(getIntent().getStringExtra("test_id")!=null)
        {
            strTestId = getIntent().getStringExtra("test_id");
        }

        if(getIntent().getStringExtra("remaining_time")!=null)
        {
            strRemainingTime = getIntent().getStringExtra("remaining_time");

        }

        if(getIntent().getStringExtra("button_name")!=null)
        {
            strBtnName = getIntent().getStringExtra("button_name");

        }

        // button_name replaces the layout's button text, and that text later decides what a click
        // does.
        if(strBtnName!=null)
            btnRegisterNow.setText(strBtnName);

        if(getIntent().getStringExtra("model_type")!=null)
        {
            strModelName = getIntent().getStringExtra("model_type");

            // The comparison ignores case. The model extra holds the test as JSON, and Gson turns
            // it into the model class matching this type.
            if(strModelName.equalsIgnoreCase("upcoming_test"))
            {
                if(getIntent().getStringExtra("model")!=null)
                {
                    upcomingTestModel = new Gson().fromJson(getIntent().getStringExtra("model"),UpcomingTestModel.class);

                }

                if(upcomingTestModel.getTest_name()!=null)
                txtCourseName.setText(upcomingTestModel.getTest_name());

            }
            else if(strModelName.equalsIgnoreCase("todays_test"))
            {
                if(getIntent().getStringExtra("model")!=null)
                {
                    todaysTestModel = new Gson().fromJson(getIntent().getStringExtra("model"),TodaysTestModel.class);

                }

                if(todaysTestModel.getTest_name()!=null)
                {
                    txtCourseName.setText(todaysTestModel.getTest_name());

                    // The remaining time is parsed as an int and passed to the countdown as
                    // milliseconds, and 0 or less starts no countdown. For example, "5400000"
                    // gives a 90-minute countdown.
                    if(Integer.parseInt(todaysTestModel.getTemainingtoStart())>0)
                    {
                        setCountDownInHour(Integer.parseInt(todaysTestModel.getTemainingtoStart()));

                    }

                }




            }

        }


        // The detail request sends strTestId, so it runs after the extras are read.
        getLiveTestDetail();


        btnRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(liveTestDetail!=null){

                    System.out.println("get Registration button text"+btnRegisterNow.getText());

                    // The click compares exact labels, so a button_name other than these four
                    // makes the click do nothing.
                    if(btnRegisterNow.getText().equals("Add To Free List")||btnRegisterNow.getText().equals("Added To Free List"))
                    {
                        // The free-list request is sent only while the countdown shows time left
                        // and the model's remaining time is positive. A countdown that never
                        // started leaves all three fields at 0 and blocks it.
                        if(!(hours==0&&(minutes==0||minutes==0)&&(seconds==0))){

                            if(Integer.parseInt(todaysTestModel.getTemainingtoStart())>0){
                                liveTestAddToFreeList();
                            }

                        }
                    }


                    // The cart request takes the id, price and expiry from whichever model matches
                    // strModelName.
                    if(btnRegisterNow.getText().equals("Add To Cart")||btnRegisterNow.getText().equals("Already Added To Cart"))
                    {
                        if(strModelName.equalsIgnoreCase("upcoming_test"))
                        {
                            videoAddToCart(upcomingTestModel.getTestId(),upcomingTestModel.getPrice(),upcomingTestModel.getExpiry_date());
                        }

                        if(strModelName.equalsIgnoreCase("todays_test"))
                        {
                            videoAddToCart(todaysTestModel.getTestId(),todaysTestModel.getPrice(),todaysTestModel.getExpiry_date());
                        }
                    }

                }


            }
        });

    }


    /**
     * Posts a cart entry of type live_test for the stored user. The reply's state code picks the
     * feedback: 001 shows the failure toast, 002 shows success and opens DrawerActivity, and 003
     * says the test is already in the cart. Other codes show nothing, and onError shows the error
     * text.
     */
    void  videoAddToCart(String strTestIdAddToCart,String strPrice,String strExpiryDate){

        JSONObject jsonObject = new JSONObject();

        try {


            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("type",  "live_test");
            jsonObject.put("product_id", strTestIdAddToCart);
            jsonObject.put("is_wishlist", false);
            jsonObject.put("combo_price", strPrice);
            jsonObject.put("disc_price", null);
            jsonObject.put("expiry_date", strExpiryDate);


        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        APIRestManager apiRestManager= new APIRestManager();

        apiRestManager.postObjectAPI(context,"https://203.0.113.10:6161/add_cart", GenralModel.class,jsonObject,new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object body) {
                genralModel = (GenralModel) body;

                if (genralModel.getState().equalsIgnoreCase("001")) {

                    Toast.makeText(context, "Unable To Add", Toast.LENGTH_LONG).show();

                }else if (genralModel.getState().equalsIgnoreCase("002")){

                    Toast.makeText(context, "Successfully Added To Cart", Toast.LENGTH_LONG).show();

                    context.startActivity(new Intent(context, DrawerActivity.class));

                }else if (genralModel.getState().equalsIgnoreCase("003"))
                {
                    Toast.makeText(context, "Already in your cart", Toast.LENGTH_LONG).show();
                }


            }


            @Override
            public void onError(String body) {

                Toast.makeText(context, body, Toast.LENGTH_SHORT).show();


            }
        } );
    }


    /**
     * Posts the stored user and strTestId as a free purchase. Only state 002 gives feedback: a
     * toast, then finish() closes this screen. Other states, a null body and errors are ignored.
     */
    void liveTestAddToFreeList()
    {
        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();

        try {


            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("product_id", strTestId);

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        APIRestManager apiRestManager= new APIRestManager();

        apiRestManager.postObjectAPI(context,"https://203.0.113.10:6161/freeLiveTestPurchase", GenralModel.class,jsonObject,new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object body) {
                genralModel = (GenralModel) body;

                if(genralModel!=null)
                {
                    if(genralModel.getState()!=null)
                    {
                        if(genralModel.getState().equalsIgnoreCase("002"))
                        {
                            Toast.makeText(context, "Added To Free List", Toast.LENGTH_SHORT).show();

                            finish();

                        }
                    }

                }


            }


            @Override
            public void onError(String body) {

            }
        } );

    }


    /**
     * Fetches the test's detail record by strTestId. A non-null body replaces liveTestDetail and
     * is shown by setTestDetailValue, while an error leaves the views as laid out.
     */
    void   getLiveTestDetail(){

        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();

        try {


            jsonObject.put("test_id", strTestId);


        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        APIRestManager apiRestManager= new APIRestManager();

        apiRestManager.postObjectAPI(context,"https://203.0.113.10:6161/getTestdetailsData", LiveTestDetailModel.class,jsonObject,new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object body) {

                liveTestDetail = (LiveTestDetailModel) body;

                if(liveTestDetail!=null)
                {

                    setTestDetailValue(liveTestDetail);

                }



            }


            @Override
            public void onError(String body) {

            }
        } );

    }


    /**
     * Copies each non-null field into its view and leaves the layout text for null ones. A null
     * paid status shows "Free"; otherwise the value gets a rupee sign, so "100" becomes " ₹ 100".
     * A null winning amount hides both the amount and its label as INVISIBLE, which keeps their
     * space in the layout.
     */
    void setTestDetailValue(LiveTestDetailModel liveTestDetailModel)
    {
        if(liveTestDetailModel.getDate()!=null)
        {
            txtTestDate.setText(liveTestDetailModel.getDate());
        }

        if(liveTestDetailModel.getDescription()!=null)
            txtTestDesc.setText(liveTestDetailModel.getDescription());

        if(liveTestDetailModel.getExamtype()!=null)
            txtExamType.setText(liveTestDetailModel.getExamtype());

        if(liveTestDetailModel.getNoOfQuestion()!=null)
            txtNoOfQues.setText(liveTestDetailModel.getNoOfQuestion());

        if(liveTestDetailModel.getTime()!=null)
            txtTestTime.setText(liveTestDetailModel.getTime());

        if(liveTestDetailModel.getTesttime()!=null)
        {
            txtTestCompletionTime.setText(liveTestDetailModel.getTesttime());

        }


        if(liveTestDetailModel.getPaidStatus()==null)
            txtTestPrice.setText("Free");

        if(liveTestDetailModel.getPaidStatus()!=null)
            txtTestPrice.setText(" ₹ "+liveTestDetailModel.getPaidStatus());


        if(liveTestDetailModel.getWinnigAmount()!=null)

            txtWinningPrice.setText("₹ "+liveTestDetailModel.getWinnigAmount());

        if(liveTestDetailModel.getWinnigAmount()==null)
        {
            txtWinningPriceLbl.setVisibility(View.INVISIBLE);
            txtWinningPrice.setVisibility(View.INVISIBLE);
        }

        if(liveTestDetailModel.getExamtype()!=null)
        {
            txtExamType.setText(liveTestDetailModel.getExamtype());

        }

        // strRemainingTime is only printed here, and nothing else in this class reads it.
        System.out.println("strRemainingTime"+strRemainingTime);

    }



    /// count down  time
    void setCountDownInHour(int timeInMilisecond){

        // Counts down the given milliseconds with one tick per second, and each tick splits the
        // time left into hours, minutes and seconds. Example: 5400000 ms left gives 5400 s, so
        // hours is 1, 1800 s remain, minutes is 30 and seconds is 0.
        new CountDownTimer(timeInMilisecond,1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {


                seconds = (int) (millisUntilFinished/1000);

                hours = seconds/3600;

                seconds = seconds- (hours *60*60);

                minutes = seconds/60;

                seconds = seconds-(minutes*60);

                // With one second left the fields are set to all zero, so a click in that last
                // second no longer passes the free-list check.
                if(hours==0&&(minutes==0||minutes == 0)&&(seconds==1||seconds == 1)){
                    seconds = 0;
                }


            }

            // onFinish leaves the fields unchanged, so they keep the values of the last tick.
            @Override
            public void onFinish() {



            }


        }.start();

    }

}
