/*
 * Lists the classes for the stored board in a grid. When the user taps one, it saves the class id
 * and posts the user, class and board ids to the server. A reply state of "002" marks the user as
 * logged in and opens the drawer screen one second later. onCreate binds views, creates the shared
 * state and wires the listeners before starting the class-list request, and the grid has no
 * adapter until that request succeeds, so no tap can arrive before the list is filled. The list
 * field is replaced by the Retrofit callback and read by position in the grid click listener.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.adapter.ClassAdapter;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.classList.ClassListRequest;
import com.Selvatia.TalkingTextB2b.modal.classList.ClassListResponse;
import com.Selvatia.TalkingTextB2b.modal.classList.ResponseItem;
import com.Selvatia.TalkingTextB2b.network.ApiClient;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubjectActivity extends AppCompatActivity
{
    /**
     * Starts empty and is replaced by the response list. Grid positions index into it directly, so
     * it must stay the same list the adapter was given.
     */
    List<ResponseItem> list;
    @BindView(R.id.grideview)
    GridView gridView;
    @BindView(R.id.btn_next)
    ImageButton imgBtnNext;
    /**
     * -1 means no cell has been highlighted yet. The field is updated on every tap so the next tap
     * can restore the old cell's background.
     */
    private int previousSelectedPosition = -1;
    @BindView(R.id.back)
    ImageView back;

    ClassAdapter classAdapter;
    Context context;
    GenralModel genralModel;

    /**
     * Holds the id of the most recently tapped class. It decides whether the update request is
     * sent.
     */
    String strClassId;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        ButterKnife.bind(this);
        init();
        clickListener();
        getClassList();

    }

    void init()
    {
        context=this;
        list = new ArrayList<>();
        genralModel= new GenralModel();
    }

    void clickListener()
    {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                System.out.println(list.get(position).getClassId());
                System.out.println(list.get(position).getClassName());

                // Stored in Preferences because sendClassList reads the class id back from there,
                // not from strClassId.
                Preferences.setClassId(list.get(position).getClassId());

                 strClassId = list.get(position).getClassId();

                view.setBackgroundResource(R.drawable.class_background);

                // getChildAt counts only the laid-out children, so the adapter position is shifted
                // by the first visible position. For example, previous position 7 with first
                // visible position 4 gives child 3. An index that is out of range, as from -1 or a
                // cell scrolled off screen, yields null, and the check below skips it.
                RelativeLayout rLayout = (RelativeLayout)gridView.getChildAt(previousSelectedPosition - gridView.getFirstVisiblePosition());
                if(previousSelectedPosition != -1 && rLayout != null){
                    rLayout.setSelected(false);
                    rLayout.setBackgroundResource(R.drawable.capsule_shape_drawable);  // set the default background
                }
                // Recorded after the reset so that the cell just highlighted is the one restored
                // on the next tap.
                previousSelectedPosition = position;

                if (strClassId!=null)
                {
                    // The update is sent on every tap with a non-null id, so tapping several
                    // classes sends several requests.
                    sendClassList();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    void    sendClassList()
    {

        // Each key is added only when its Preferences value is non-null, so the body may lack
        // user_id, class_id or board_id.
        JSONObject jsonObject= new JSONObject();
        try
        {
            if (Preferences.getUserId()!=null)
            {
                jsonObject.put("user_id",Preferences.getUserId());
            }
            if (Preferences.getClassId()!=null)
            {
                jsonObject.put("class_id",Preferences.getClassId());
            }
            if (Preferences.getBoardId()!=null)
            {
                jsonObject.put("board_id",Preferences.getBoardId());
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // The reply is parsed into a GenralModel and passed to onSuccess; failures arrive as a
        // message string in onError.
        new APIRestManager().postObjectAPI(context, "https://203.0.113.10:6161/update_student_info",GenralModel.class,jsonObject,new APIRestManager.APIManagerInterface()
        {
            @Override
            public void onSuccess(Object response)
            {
                System.out.println("I m in uOtpuuVerification");

                genralModel= ((GenralModel)response);

                // Only state "002" sets the login flag that SplashScreen later checks to skip
                // straight to the drawer.
                if (genralModel.getState().equalsIgnoreCase("002"))
                {
                    Preferences.setLoginStatus(true);
                    Log.d("logmee", "baghkkk");

                    // A main-looper Handler delays the start of the drawer screen and the finish
                    // by 1000 ms, so both run on the UI thread.
                    final Handler handler = new Handler(Looper.getMainLooper());

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, DrawerActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    }, 1000);
                }

                // State "001" only shows a toast. Any other state leaves the screen unchanged.
                if (genralModel.getState().equalsIgnoreCase("001"))
                {
                    Toast.makeText(context,"Invalid User Id",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(String error)
            {
                // Shows the error text from APIRestManager as given.
                Toast.makeText(context,error,Toast.LENGTH_SHORT).show();
            }
        });
    }

void getClassList(){
        // The request carries only the board id taken from Preferences.
        ClassListRequest classListRequest = new ClassListRequest(
                Preferences.getBoardId()
        );

   ApiClient.getApiClient().GET_CLASS_LIST(classListRequest).enqueue(new Callback<ClassListResponse>() {
       @Override
       public void onResponse(Call<ClassListResponse> call, Response<ClassListResponse> response) {
           // The body must be non-null and its status must equal "success", ignoring case;
           // otherwise the grid stays without an adapter.
           if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")){
           list = response.body().getResponse();

           if (!list.isEmpty()){
           // A new adapter is built for each successful response and attached before updateAdapter
           // is called with the same list.
           classAdapter = new ClassAdapter(SubjectActivity.this,list);
           gridView.setAdapter(classAdapter);
           classAdapter.updateAdapter(list);
            Log.d("subjectlist",list.size()+"   dfdfd");}else {
               Toast.makeText(context,"Class is not Added to db",Toast.LENGTH_LONG).show();
            }
           }
       }

       // Failures are ignored, leaving the grid empty with no message.
       @Override
       public void onFailure(Call<ClassListResponse> call, Throwable t) {

       }
   });
}
}
