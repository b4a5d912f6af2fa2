/*
 * Asks the user to confirm leaving a test, with the test id and a mode name passed in the fragment
 * arguments. Quit posts the student and test ids to one of two quit endpoints, chosen by the mode.
 * "live" leads to ShowLiveTestResult with the quit response as JSON. "mock" leads to
 * MockTestResultAnalysis with only the test id. After either success the host activity is
 * finished. Cancel only dismisses the dialog, and any other mode makes Quit do nothing.
 */
package com.Selvatia.TalkingTextB2b.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.LiveTest.ShowLiveTestResult;
import com.Selvatia.TalkingTextB2b.activity.MockTestLiveTest.MockTestResultAnalysis;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.LiveTestQuitModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitFragmentDialog extends DialogFragment {
    Button btnQuit,btnCancel;
    String strTestId,strActivityName;
    LiveTestQuitModel liveTestQuitModel;
    private View optionView;
    GenralModel genralModel;
    /**
     * This constructor leaves the arguments unset, but onCreateView reads them, so the dialog must
     * be created with the two-argument constructor.
     */
    public ExitFragmentDialog() {}

    public ExitFragmentDialog(String strTestId,String strActivityName) {
        // The values go into the arguments Bundle rather than into fields, so they are still there
        // when the system recreates the fragment.
        setArguments(new Bundle());
        getArguments().putString("test_id",strTestId);
        getArguments().putString("activity_name",strActivityName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The fields are refreshed from the arguments each time the view is created.
        strTestId=getArguments().getString("test_id");
        strActivityName=getArguments().getString("activity_name");
        // Inflate the layout for this fragment
        if (optionView == null) {
            optionView = inflater.inflate(R.layout.exit_fragment, container, false);
        }
        init(optionView);


        return optionView;
    }
    void init(View view)
    {
        genralModel=new GenralModel();
        liveTestQuitModel=new LiveTestQuitModel();
        btnQuit=view.findViewById(R.id.btn_exit);
        btnCancel=view.findViewById(R.id.btn_cancel);
        onClickListeners();


    }
    void  onClickListeners(){
        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode check ignores case, so "Live" or "MOCK" also selects a branch.
                if(strActivityName.equalsIgnoreCase("live"))
                {
                    liveTestQuit();
                }
                else if(strActivityName.equalsIgnoreCase("mock")){
                    sendQuitAnalysisToServer();
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                       dismiss();
            }
        });
    }

    void liveTestQuit(){
        // The activity is captured now because the callbacks run later and use it to start the
        // result screen, show errors and finish.
        Activity activity=getActivity();
        JSONObject jsonObject=new JSONObject();

        try {
            System.out.println("student_id"+ Preferences.getUserId());
            System.out.println("test_id"+strTestId);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("test_id",strTestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is parsed into a LiveTestQuitModel; a null result starts nothing and leaves
        // the dialog open.
        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/live_test_quit", LiveTestQuitModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                System.out.println("I m in uOtpuuVerification");
                liveTestQuitModel=(LiveTestQuitModel) object;
                if(liveTestQuitModel!=null) {
                   // The quit response is passed as a Gson JSON string under "live_test_quit" for
                   // ShowLiveTestResult to read.
                   activity.startActivity(new Intent(activity, ShowLiveTestResult.class).putExtra("live_test_quit",new Gson().toJson(liveTestQuitModel)));
                    activity.finish();
                }
            }
            @Override
            public void onError(String msg) {
                // On failure only the message is shown, and both the dialog and the test screen
                // stay open.
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }
    void sendQuitAnalysisToServer(){
        Activity activity=getActivity();
        JSONObject jsonObject=new JSONObject();
        try {
            System.out.println("student_id"+ Preferences.getUserId());
            System.out.println("test_id"+strTestId);
            jsonObject.put("student_id", Preferences.getUserId());
            jsonObject.put("test_id",strTestId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the live path, any success here navigates, even with a null body, and only the
        // test id is forwarded.
        new APIRestManager().postObjectAPI(getContext(), "https://203.0.113.10:6161/previous_year_and_mocktest_quit", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
            @Override
            public void onSuccess(Object object) {
                System.out.println("I m in uOtpuuVerification");
                genralModel=(GenralModel) object;
                Intent intent=new Intent(activity, MockTestResultAnalysis.class);
                intent.putExtra("test_id",strTestId);
                activity.startActivity(intent);
                activity.finish();
            }
            @Override
            public void onError(String msg) {
                Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
