/*
 * Shows one RecyclerView list that mixes header, today's-test and upcoming-test entries, choosing
 * a row layout from each entry's model class. Binding fills a row from its model. Today's rows
 * also run a per-holder CountDownTimer measured from loadedAt, and its last tick decides whether
 * the buy button still acts. A tap on a row opens LiveTestDetail with the model as Gson JSON. A
 * tap on the button posts a cart or free-list request through APIRestManager and answers the
 * reply's state code with toasts and new button text. Binds and reply handlers share strModalName
 * and genralModel across all rows.
 */
package com.Selvatia.TalkingTextB2b.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.LiveTestDetail;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.HeaderModel;
import com.Selvatia.TalkingTextB2b.modal.TodaysTestModel;
import com.Selvatia.TalkingTextB2b.modal.UpcomingTestModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes produced by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder; the three must stay distinct, and -1 is left for entries of any other
     * class.
     */
    private final int HEADER = 0;
    private final int TODAYSTEST = 1;
    private final int UPCOMINGTEST = 2;
    /**
     * strModalName and genralModel are adapter-wide rather than per row. Every bind and network
     * reply overwrites them.
     */
    Context context;
    /**
     * Row i shows entry i. Entries must be HeaderModel, TodaysTestModel or UpcomingTestModel, and
     * the list must not be null because getItemCount reads its size.
     */
    ArrayList<Object> objectArrayList;
    String strModalName;
    GenralModel genralModel = new GenralModel();
    /**
     * When the list was loaded: the remaining start times the server sent count down from then.
     */
    long loadedAt = SystemClock.elapsedRealtime();

    /**
     * Keeps the given context and list; loadedAt keeps its value from when the adapter was
     * created, so countdowns count from construction until updateAdapter resets it.
     */
    public LiveTestAdapter(Context context, ArrayList<Object> objectArrayList) {
        this.context = context;
        this.objectArrayList = objectArrayList;

    }

    /**
     * Swaps in a new list and restarts loadedAt before notifyDataSetChanged, so each today's row
     * rebound afterwards subtracts only the time since this call from its server value; each
     * rebind cancels that holder's timer and starts a new one.
     */
    public void updateAdapter(Context context, ArrayList<Object> objectArrayList) {
        this.context = context;
        this.objectArrayList = objectArrayList;
        this.loadedAt = SystemClock.elapsedRealtime();
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row its parent's layout parameters and
        // leaves attaching it to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {

            case HEADER:
                View v0 = inflater.inflate(R.layout.single_item_header, parent, false);
                holder = new ViewHolderHeader(v0);
                break;
            case TODAYSTEST:
                View v1 = inflater.inflate(R.layout.single_item_todays_test, parent, false);
                holder = new ViewHolderTodaysTest(v1);
                break;
            case UPCOMINGTEST:
                View v2 = inflater.inflate(R.layout.single_item_upcomming_test, parent, false);
                holder = new ViewHolderUpcommingTest(v2);
                break;

            // Reached for -1, which getItemViewType returns for a null entry or an entry of
            // another class.
            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder's own type is the one onCreateViewHolder built it for, so each cast below
        // matches its class.
        switch (holder.getItemViewType()) {
            case HEADER:
                configureHeaderViewHolder((ViewHolderHeader) holder, position);
                break;
            case TODAYSTEST:
                configureTodaysTestViewHolder((ViewHolderTodaysTest) holder, position);
                break;
            case UPCOMINGTEST:
                configureUpcommingTestViewHolder((ViewHolderUpcommingTest) holder, position);
                break;
            default:
                break;
        }
    }

    void configureHeaderViewHolder(ViewHolderHeader viewHolder, final int position) {
        // The cast holds because getItemViewType returned HEADER for this same position.
        HeaderModel model = ((HeaderModel) objectArrayList.get(position));
        if (model != null) {
            viewHolder.txtTestName.setText(model.getStrHeader());

        }
    }

    void configureTodaysTestViewHolder(final ViewHolderTodaysTest viewHolderTodaysTest, final int position) {
        final TodaysTestModel todaysTestModel = ((TodaysTestModel) objectArrayList.get(position));

        if (todaysTestModel != null) {
            // Records the kind of row bound last; the today's reply handlers check it before they
            // change the button text.
            strModalName = "today";

            if (todaysTestModel.getTest_name() != null) {
                viewHolderTodaysTest.txtCoursName.setText(todaysTestModel.getTest_name());
            }

            // A null price means a free test, whose button reads "Add To Free List". Otherwise the
            // button text becomes "Add To Cart". The click handler below uses it to decide what a
            // tap does.
            if (todaysTestModel.getPrice() == null) {
                viewHolderTodaysTest.txtTestType.setText("Free");
                viewHolderTodaysTest.txtRegisterNow.setText("Add To Free List");
            } else {
                viewHolderTodaysTest.txtTestType.setText("\u20B9 " + todaysTestModel.getPrice());
                viewHolderTodaysTest.txtRegisterNow.setText("Add To Cart");
            }

            if (todaysTestModel.getDate() != null) {
                System.out.println("date to print=" + todaysTestModel.getDate());
                String strDateTime;
                strDateTime = todaysTestModel.getDate();
                // substring(0, 2) takes the characters at indexes 0 and 1, and substring(3, 10)
                // takes the seven at indexes 3 to 9, skipping index 2; a date string shorter than
                // ten characters throws StringIndexOutOfBoundsException here.
                viewHolderTodaysTest.txtDate.setText(strDateTime.substring(0, 2));
                System.out.println("split function use" + todaysTestModel.getDate().substring(3, 10));
                if (todaysTestModel.getDate().substring(3, 10) != null) {
                    viewHolderTodaysTest.txtFullDate.setText(todaysTestModel.getDate().substring(3, 10));
                }
            }

            // The holder may have shown another test: its timer stops and the row starts as not live.
            if (viewHolderTodaysTest.countDownTimer != null) {
                viewHolderTodaysTest.countDownTimer.cancel();
            }
            viewHolderTodaysTest.txtLiveLbl.setVisibility(View.GONE);
            viewHolderTodaysTest.txtTimer.setVisibility(View.VISIBLE);

            // Example: the server sends "90000" and 5000 ms have passed since loadedAt, so the
            // timer starts at 85000 ms and its first tick shows about 0 : 1:24. A value of "0"
            // shows the live label at once. A negative value starts no timer and leaves the timer
            // text visible. Text that is not an integer makes parseInt throw
            // NumberFormatException.
            if (todaysTestModel.getTemainingtoStart() != null) {
                System.out.println("Value Of Remaining Time" + todaysTestModel.getTemainingtoStart());
                if (todaysTestModel.getTemainingtoStart().equalsIgnoreCase("0")) {
                    viewHolderTodaysTest.txtLiveLbl.setVisibility(View.VISIBLE);
                    viewHolderTodaysTest.txtTimer.setVisibility(View.INVISIBLE);

                }
//                hit countdown
                if (Integer.parseInt(todaysTestModel.getTemainingtoStart()) > 0) {
                    // Each bind starts the holder's timer again, from the time left now.
                    setCountDownInHour(Integer.parseInt(todaysTestModel.getTemainingtoStart())
                            - (int) (SystemClock.elapsedRealtime() - loadedAt), viewHolderTodaysTest);

                }
            }

            // The handler reads the button's text at tap time. Once a tap or a reply has set any
            // other label, such as "Added To Cart", later taps match neither branch and do
            // nothing.
            viewHolderTodaysTest.txtRegisterNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println("price of test on out="+todaysTestModel.getPrice());
                    if (viewHolderTodaysTest.txtRegisterNow.getText().equals("Add To Cart")) {
                        System.out.println("price of test on add to cart="+todaysTestModel.getPrice());
                        if (todaysTestModel.getPrice() != null) {
                            // Because && binds tighter than ||, this is true whenever any of
                            // this row's hours, minutes or seconds is non-zero.
                            if (!(viewHolderTodaysTest.hours == 0) || !(viewHolderTodaysTest.minutes == 0) && !(viewHolderTodaysTest.minutes == 0) || !(viewHolderTodaysTest.seconds == 0)) {
                                // A holder that has never ticked still holds 0 in hours, minutes
                                // and seconds, so a row whose countdown never started cannot be
                                // added; the parsed server value must also still be positive.
                                if (Integer.parseInt(todaysTestModel.getTemainingtoStart()) > 0) {
                                    TodaysTestAddToCart(todaysTestModel.getTestId(), todaysTestModel.getPrice(),
                                            todaysTestModel.getExpiry_date(), viewHolderTodaysTest);
                                    // The label changes before the reply arrives; a "002" reply
                                    // may later replace it with "Already Added To Cart", and a
                                    // failed request leaves it as it is.
                                    viewHolderTodaysTest.txtRegisterNow.setText("Added To Cart");
                                }
                            }
                        }
                    } else if (viewHolderTodaysTest.txtRegisterNow.getText().equals("Add To Free List")) {
                        System.out.println("price of test on free="+todaysTestModel.getPrice());
                        if (!(viewHolderTodaysTest.hours == 0) || !(viewHolderTodaysTest.minutes == 0) && !(viewHolderTodaysTest.minutes == 0) || !(viewHolderTodaysTest.seconds == 0)) {
                            if (Integer.parseInt(todaysTestModel.getTemainingtoStart()) > 0) {
                                // The label is left unchanged here and only a "002" reply changes
                                // it, so each repeated tap posts another request until then.
                                TodaysTestAddToFreeList(todaysTestModel.getTestId(), viewHolderTodaysTest);
                            }
                        }
                    }
                }
            });

            // Tapping anywhere on the row opens LiveTestDetail with the test ID, the raw server
            // remaining time, the button's current label and the whole model serialized by Gson.
            viewHolderTodaysTest.linearLayLiveTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LiveTestDetail.class);
                    intent.putExtra("test_id", todaysTestModel.getTestId());
                    intent.putExtra("remaining_time", todaysTestModel.getTemainingtoStart());
                    intent.putExtra("button_name", viewHolderTodaysTest.txtRegisterNow.getText());
                    intent.putExtra("model_type", "todays_test");
                    intent.putExtra("model", new Gson().toJson(todaysTestModel));
                    context.startActivity(intent);

                }
            });
        }

    }

    /**
     * Upcoming rows run no timer: they show the remaining-days text, a progress value and the
     * price, and their button acts without any time check.
     */
    void configureUpcommingTestViewHolder(final ViewHolderUpcommingTest viewHolderUpcommingTest, final int position) {
        final UpcomingTestModel upcomingTestModel = ((UpcomingTestModel) objectArrayList.get(position));
        if (upcomingTestModel != null) {
            strModalName = "upcomming";
            if (upcomingTestModel.getTest_name() != null) {
                viewHolderUpcommingTest.txtCoursName.setText(upcomingTestModel.getTest_name());
            }

            if (upcomingTestModel.getTemainingtoStart() != null) {
                viewHolderUpcommingTest.txtViewTime.setText(upcomingTestModel.getRemainingiDays());
            }
            System.out.println("progress value=" + upcomingTestModel.getProgress());
            if (upcomingTestModel.getProgress() != null) {
                // parseInt throws NumberFormatException on a non-numeric progress value;
                // ProgressBar clamps the value into its own range from 0 to its maximum.
                viewHolderUpcommingTest.circularProgress.setProgress(Integer.parseInt(upcomingTestModel.getProgress()));
            }
            if (upcomingTestModel.getPrice() == null) {
                viewHolderUpcommingTest.txtTestType.setText("Free");
                viewHolderUpcommingTest.txtRegisterNow.setText("Add To Free List");
            } else {
                viewHolderUpcommingTest.txtTestType.setText("\u20B9 " + upcomingTestModel.getPrice());
                viewHolderUpcommingTest.txtRegisterNow.setText("Add To Cart");
            }

            if (upcomingTestModel.getDate() != null) {
                System.out.println("date to print=" + upcomingTestModel.getDate());
                String upStrDateTime;
                upStrDateTime = upcomingTestModel.getDate();
                // Uses the same split as today's rows: indexes 0 and 1 for the day text, and
                // indexes 3 to 9 for the full date.
                viewHolderUpcommingTest.txtDate.setText(upStrDateTime.substring(0, 2));
                System.out.println("split function use" + upcomingTestModel.getDate().substring(3, 10));
                if (upcomingTestModel.getDate().substring(3, 10) != null) {
                    viewHolderUpcommingTest.txtFullDate.setText(upcomingTestModel.getDate().substring(3, 10));
                }
            }

            // Unlike today's rows, no remaining_time extra is sent, and model_type reads
            // "upcoming_test".
            viewHolderUpcommingTest.linearLayLiveTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LiveTestDetail.class);
                    intent.putExtra("test_id", upcomingTestModel.getTestId());
                    intent.putExtra("button_name", viewHolderUpcommingTest.txtRegisterNow.getText());
                    intent.putExtra("model_type", "upcoming_test");
                    intent.putExtra("model", new Gson().toJson(upcomingTestModel));
                    context.startActivity(intent);
                }
            });

            viewHolderUpcommingTest.txtRegisterNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As with today's rows, the current label decides the branch, so after a reply
                    // sets "Already Added To Cart" or "Added To Free List", a tap does nothing.
                    if (viewHolderUpcommingTest.txtRegisterNow.getText().equals("Add To Cart")) {
                        if (upcomingTestModel.getPrice() != null) {
                            upComingTestAddToCart(upcomingTestModel.getTestId(), upcomingTestModel.getPrice(),
                                    upcomingTestModel.getExpiry_date(), viewHolderUpcommingTest);
                        }
                    } else if (viewHolderUpcommingTest.txtRegisterNow.getText().equals("Add To Free List")) {
                        System.out.println("price of test on free="+upcomingTestModel.getPrice());
                        upCommingTestAddToFreeList(upcomingTestModel.getTestId(), viewHolderUpcommingTest);
                    }
                }
            });
        }
    }

    /**
     * Posts an add-to-cart request for one live test and updates the tapped today's row from the
     * reply. The body carries the Preferences user ID, the test ID as product_id, is_wishlist
     * false, the price as combo_price and the expiry date. Putting null for disc_price removes
     * that key, so the body has no disc_price at all. A JSONException is only printed, and the
     * request is still sent with the keys put so far.
     */
    void TodaysTestAddToCart(String testId, String price, String expiry_date, final ViewHolderTodaysTest viewHolderTodaysTest) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("type", "live_test");
            jsonObject.put("product_id", testId);
            jsonObject.put("is_wishlist", false);
            jsonObject.put("combo_price", price);
            jsonObject.put("disc_price", null);
            jsonObject.put("expiry_date", expiry_date);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/add_cart", GenralModel.class,
                jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        genralModel = ((GenralModel) response);
                        // State codes: "001" shows a failure toast; "002" marks the button, toasts
                        // success and opens DrawerActivity; "003" toasts that the test is already
                        // in the cart; any other code changes nothing.
                        if (genralModel.getState().equalsIgnoreCase("001")) {
                            Toast.makeText(context, "Unable To Add", Toast.LENGTH_LONG).show();
                        } else if (genralModel.getState().equalsIgnoreCase("002")) {
                            // The new label is written only if strModalName still reads "today"
                            // when the reply arrives.
                            if (strModalName.equalsIgnoreCase("today")) {
                                viewHolderTodaysTest.txtRegisterNow.setText("Already Added To Cart");
                            }
                            Toast.makeText(context, "Successfully Added To Cart", Toast.LENGTH_LONG).show();
                            context.startActivity(new Intent(context, DrawerActivity.class));

                        } else if (genralModel.getState().equalsIgnoreCase("003")) {
                            Toast.makeText(context, "Already in your cart", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // On an error the message shows as a short toast, and the button keeps the
                        // "Added To Cart" label that the tap set.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Sends the same cart body and reads the same state codes as TodaysTestAddToCart, but on "002"
     * it writes "Already Added To Cart" without checking strModalName.
     */
    void upComingTestAddToCart(String testId, String price, String expiry_date, final ViewHolderUpcommingTest viewHolderUpcommingTest) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("type", "live_test");
            jsonObject.put("product_id", testId);
            jsonObject.put("is_wishlist", false);
            jsonObject.put("combo_price", price);
            jsonObject.put("disc_price", null);
            jsonObject.put("expiry_date", expiry_date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/add_cart", GenralModel.class,
                jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        genralModel = ((GenralModel) response);
                        if (genralModel.getState().equalsIgnoreCase("001")) {
                            Toast.makeText(context, "Unable To Add", Toast.LENGTH_LONG).show();
                        } else if (genralModel.getState().equalsIgnoreCase("002")) {
                            viewHolderUpcommingTest.txtRegisterNow.setText("Already Added To Cart");
                            Toast.makeText(context, "Successfully Added To Cart", Toast.LENGTH_LONG).show();
                            context.startActivity(new Intent(context, DrawerActivity.class));

                        } else if (genralModel.getState().equalsIgnoreCase("003")) {
                            Toast.makeText(context, "Already in your cart", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // An error leaves the label at "Add To Cart", because a tap on an upcoming
                        // row does not change it.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }



    /**
     * A today's row leaving the list stops its countdown, as when the screen drops its adapter.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolderTodaysTest && ((ViewHolderTodaysTest) holder).countDownTimer != null) {
            ((ViewHolderTodaysTest) holder).countDownTimer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Every entry, headers included, counts as one row.
        return objectArrayList.size();
    }

    /**
     * Returns the first idx characters of str; an idx above its length throws
     * StringIndexOutOfBoundsException, and a null str throws NullPointerException.
     */
    String splitValue(String str, int idx) {
        return str.substring(0, idx);

    }



    /**
     * Header row; ButterKnife.bind fills txtTestName through
     * LiveTestAdapter$ViewHolderHeader_ViewBinding.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_test_name)
        TextView txtTestName;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a today's-test row: ButterKnife.bind in the constructor fills the eight view
     * fields, and the timer and time fields below are set by setCountDownInHour and read by the
     * button's click handler.
     */
    public class ViewHolderTodaysTest extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_course_name)
        TextView txtCoursName;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_full_date)
        TextView txtFullDate;

        @BindView(R.id.txt_timer)
        TextView txtTimer;

        @BindView(R.id.txt_live_lbl)
        LinearLayout txtLiveLbl;

        @BindView(R.id.txt_register_now)
        TextView txtRegisterNow;

        @BindView(R.id.txt_test_type)
        TextView txtTestType;

        @BindView(R.id.linear_lay_live_test)
        LinearLayout linearLayLiveTest;

        /**
         * The countdown of the test this holder shows, and the time it last showed. The click
         * handlers read these.
         */
        CountDownTimer countDownTimer;
        int seconds, minutes, hours;

        public ViewHolderTodaysTest(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holder for an upcoming-test row; it keeps no timer state, so onViewRecycled has nothing to
     * stop for it.
     */
    public class ViewHolderUpcommingTest extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_course_name)
        TextView txtCoursName;

        @BindView(R.id.txt_date)
        TextView txtDate;

        @BindView(R.id.txt_full_date)
        TextView txtFullDate;

        @BindView(R.id.text_view_time)
        TextView txtViewTime;

        @BindView(R.id.circularProgressBar)
        ProgressBar circularProgress;

        @BindView(R.id.txt_test_type)
        TextView txtTestType;

        @BindView(R.id.linear_lay_live_test)
        LinearLayout linearLayLiveTest;

        @BindView(R.id.txt_register_now)
        TextView txtRegisterNow;

        public ViewHolderUpcommingTest(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * CountDownTimer reads its first argument as milliseconds, the unit the server sends, and ticks
     * every 1000 ms. The timer is kept in the holder and stops once the row is recycled or the screen
     * is destroyed.
     */
    void setCountDownInHour(int millisInFuture,  final ViewHolderTodaysTest viewHolderTodaysTest) {

        // Replaces the holder's timer reference; configureTodaysTestViewHolder cancels the
        // previous timer before it calls this, so the old one does not keep ticking on the same
        // views.
        viewHolderTodaysTest.countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                // Once the hosting Activity is destroyed, the timer stops itself here instead of
                // writing to its views; a context that is not an Activity skips this check.
                if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                    cancel();
                    return;
                }

                // Splits whole seconds into hours, minutes and seconds. Example: 3725400 ms gives
                // 3725 s, so hours is 1; 125 s remain, so minutes is 2 and seconds is 5, shown as
                // "1 : 2:5" with no zero padding.
                int seconds = (int) (millisUntilFinished / 1000);
                int hours = seconds / 3600;
                seconds = seconds - (hours * 60 * 60);
                int minutes = seconds / 60;
                seconds = seconds - (minutes * 60);
                viewHolderTodaysTest.txtTimer.setText(hours + " : " + minutes + ":" + seconds);

                // A tick that lands at 0:0:1 makes the row live, makes the button unclickable and
                // sets seconds to zero, so the stored time becomes all zeros and the click
                // handler's time check fails from then on. A later bind makes the button clickable
                // again, because setOnClickListener does that.
                if (hours == 0) {
                    if (minutes == 0 || minutes == 0) {
                        if (seconds == 1 || seconds == 1) {
                            viewHolderTodaysTest.txtLiveLbl.setVisibility(View.VISIBLE);
                            viewHolderTodaysTest.txtTimer.setVisibility(View.INVISIBLE);
                            viewHolderTodaysTest.txtRegisterNow.setClickable(false);
                            seconds = 0;
                        }
                    }

                }
                // Stored after every tick, so the click handler sees the time shown at the last
                // update.
                viewHolderTodaysTest.hours = hours;
                viewHolderTodaysTest.minutes = minutes;
                viewHolderTodaysTest.seconds = seconds;
            }

            // A countdown bound too late to reach its one-second tick, once the test has begun,
            // switches the row to live the same way.
            public void onFinish() {
                // onTick(1000) works out to 0 hours, 0 minutes and 1 second, so it takes the live
                // branch above and stores zeros; the destroyed check still runs first.
                onTick(1000);
            }
        }.start();
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry matches none of the instanceof checks and also gets -1.
        if (objectArrayList.get(position) instanceof HeaderModel) {
            return HEADER;
        } else if (objectArrayList.get(position) instanceof TodaysTestModel) {
            return TODAYSTEST;
        } else if (objectArrayList.get(position) instanceof UpcomingTestModel) {
            return UPCOMINGTEST;
        }
        return -1;
    }


    /**
     * Posts a free-list request carrying only the user ID and the test ID. A "002" reply shows a
     * toast and, while strModalName reads "today", sets the label to "Added To Free List". Other
     * states, a null reply or an error give no feedback.
     */
    void TodaysTestAddToFreeList(String testId,final ViewHolderTodaysTest viewHolderTodaysTest) {
        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("product_id", testId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/freeLiveTestPurchase", GenralModel.class,
                jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        genralModel = ((GenralModel) response);
                        if (genralModel != null) {
                            if (genralModel.getState() != null) {
                                if (genralModel.getState().equalsIgnoreCase("002")) {
                                    Toast.makeText(context, "Added To Free List", Toast.LENGTH_SHORT).show();
                                    if(strModalName.equalsIgnoreCase("today")) {
                                        viewHolderTodaysTest.txtRegisterNow.setText("Added To Free List");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }

    /**
     * Sends the same request as TodaysTestAddToFreeList for an upcoming row; the label is written
     * only while strModalName reads "upcomming".
     */
    void upCommingTestAddToFreeList(String testId,final ViewHolderUpcommingTest viewHolderUpcommingTest) {
        System.out.println("i m inside api login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("product_id", testId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/freeLiveTestPurchase", GenralModel.class,
                jsonObject, new APIRestManager.APIManagerInterface() {
                    @Override
                    public void onSuccess(Object response) {
                        genralModel = ((GenralModel) response);
                        if (genralModel != null) {
                            if (genralModel.getState() != null) {
                                if (genralModel.getState().equalsIgnoreCase("002")) {
                                    Toast.makeText(context, "Added To Free List", Toast.LENGTH_SHORT).show();
                                    if(strModalName.equalsIgnoreCase("upcomming")) {
                                        viewHolderUpcommingTest.txtRegisterNow.setText("Added To Free List");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
    }


}
