/*
 * Shows a splash layout for a little under a second and then opens either the drawer screen or the
 * slider screen, based on the login flag that Preferences holds. A background task counts to 30
 * and sleeps 30 ms on each step, which is about 900 ms. Its completion callback runs on the main
 * thread, reads Preferences.getLoginStatus() to choose the next activity, and finishes the splash.
 * Preferences.appContext is set to this activity in onPreExecute, before any status read.
 */
package com.Selvatia.TalkingTextB2b.activity.LaunchingActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.utility.Preferences;

public class SplashScreen extends AppCompatActivity
{
    String login;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window's layout extend past the screen decorations, so
        // the splash image can fill the area behind the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash_screen);
        // Starting the task here means each creation of this activity, including a recreation,
        // runs its own delay and navigation.
        new ShowCustomProgressBarAsyncTask().execute();
    }


    private class ShowCustomProgressBarAsyncTask extends AsyncTask<Void, Integer, Void>
    {
        int myProgress;

        @Override
        protected void onPreExecute()
        {


            // The counter is reset before doInBackground runs, so the loop always makes exactly 30
            // passes.
            myProgress = 0;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
            login = sharedPreferences.getString("login", "one");
            // Assigned before getLoginStatus is first called here and again in onPostExecute.
            Preferences.appContext = SplashScreen.this;
            Preferences.getLoginStatus();
        }

        @Override
        protected Void doInBackground(Void... params)
        {

            // Keeps the splash screen visible for a short while

            while (myProgress < 30)
            {
                myProgress++;
                // 30 sleeps of 30 ms each come to about 900 ms, spent on the worker thread so the
                // UI thread stays free to draw the splash.
                SystemClock.sleep(30);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            Log.d("getLoginStatus","" + Preferences.getLoginStatus()+"");

            if(Preferences.getLoginStatus() == true){
                Intent intent = new Intent(SplashScreen.this, DrawerActivity.class);
                startActivity(intent);
                // Finishing in both branches removes the splash from the back stack, so Back from
                // the next screen does not return here.
                finish();
            }else {
                Intent intent = new Intent(SplashScreen.this, Slider2Activity.class);
                startActivity(intent);
                finish();
            }

        }
    }



}
