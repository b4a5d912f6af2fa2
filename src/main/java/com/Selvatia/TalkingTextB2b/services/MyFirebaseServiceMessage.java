/*
 * Firebase Cloud Messaging service that turns incoming messages into system notifications and
 * reports refreshed device tokens to the backend. onMessageReceived hands any message with a
 * notification or data payload to sendNotificationNew. That method reads title, body, tag and
 * image-url from the data map, picks the activity to open from the tag, downloads the image and
 * posts the notification. The shared counter AppConstants.notify_no supplies both the
 * PendingIntent request code and the notification id. onNewToken fetches the current token and
 * posts it with the stored user id, and the token is saved in Preferences only when the response
 * state is 002.
 */
package com.Selvatia.TalkingTextB2b.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.Selvatia.TalkingTextB2b.R;
import com.Selvatia.TalkingTextB2b.activity.DrawerActivity;
import com.Selvatia.TalkingTextB2b.activity.NewsDetailActivity;
import com.Selvatia.TalkingTextB2b.activity.NotificationDetailActivity;
import com.Selvatia.TalkingTextB2b.modal.GenralModel;
import com.Selvatia.TalkingTextB2b.modal.RetrofitDataModel;
import com.Selvatia.TalkingTextB2b.utility.APIRestManager;
import com.Selvatia.TalkingTextB2b.utility.AppConstants;
import com.Selvatia.TalkingTextB2b.utility.Preferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseServiceMessage extends FirebaseMessagingService {
  private static final String TAG = "FirebaseMessage";
  /**
   * Fetched lazily on the first notification and reused for later ones.
   */
  NotificationManager notifManager;
  /**
   * Replaced by each token-update response before it is read.
   */
  GenralModel genralModel = new GenralModel();
  /**
   * Reassigned for every message and read only inside sendNotificationNew.
   */
  Intent intent = null;

  @Override
  public void onNewToken(String token) {
    // The token argument is not used; the current token is requested again and sent only when that
    // task succeeds, so a failed lookup sends nothing.
    FirebaseInstanceId.getInstance().getInstanceId()
        .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
          @Override
          public void onComplete(@NonNull Task<InstanceIdResult> task) {
            if (!task.isSuccessful()) {
              Log.w("FirebaseMessage", "getInstanceId failed", task.getException());
              return;
            }
            String deviceToken = task.getResult().getToken();
            updateDeviceToken(deviceToken);
            Log.e("My Token from service", "token received");
          }
        });
  }

  private void sendNotificationNew(RemoteMessage messageBody) {

    long time = System.currentTimeMillis();

    // Values come from the data map only, so a message that carries just a notification payload
    // yields null title, body, tag and image URL here.
    final String title = messageBody.getData().get("title");
    final String body = messageBody.getData().get("body");
    String tag = messageBody.getData().get("tag");
    final String imageUrl = messageBody.getData().get("image-url");

    Log.d("title=", "" + title);
    Log.d("body", "" + body);
    Log.d("tag", "" + tag);
    Log.d("image-url", "" + imageUrl);

    // Cycles the counter through 0 to 30: at 29 it becomes 30, and at 30 it wraps to 0. Once
    // wrapped, every 31st notification reuses an id and replaces the earlier one if it is still
    // shown.
    if (AppConstants.notify_no < 30) {
      AppConstants.notify_no = AppConstants.notify_no + 1;
    } else {
      AppConstants.notify_no = 0;
    }

    // Default target for an unknown or null tag and for LiveTest; the tags are distinct, so at
    // most one of the following branches replaces it.
    intent = new Intent(getApplicationContext(), DrawerActivity.class);
    // Only this tag is compared ignoring case; Events, LiveTest and Pushback must match exactly.
    if ("News".equalsIgnoreCase(tag)) {
      intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("activity_name","news");
      intent.putExtra("title", title);
      intent.putExtra("news_description", body);
      intent.putExtra("img", imageUrl);
      // Categories take part in Intent.filterEquals, so this intent does not match an otherwise
      // identical one without the category when PendingIntent looks for an existing entry.
      intent.addCategory("DISTINCT.CATEGORY.HERE");
    }
    if ("Events".equals(tag)){
      intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("activity_name","upcoming_event");
      intent.putExtra("upcoming_description", body);
      intent.putExtra("title", title);
      intent.putExtra("img", imageUrl);
      intent.addCategory("DISTINCT.CATEGORY.HERE");
    }
    if ("LiveTest".equals(tag)){
      intent = new Intent(getApplicationContext(), DrawerActivity.class);
    }
    if ("Pushback".equals(tag)){
      intent = new Intent(getApplicationContext(), NotificationDetailActivity.class);
      // The notification fields are serialized to JSON with Gson and passed as one string extra.
      intent.putExtra("notification_model", new Gson().toJson(new RetrofitDataModel(imageUrl, title, body, null)));
    }
    Log.d("notify_no","" + AppConstants.notify_no);
    // With FLAG_UPDATE_CURRENT, a matching existing PendingIntent under the same request code is
    // kept but takes this intent's extras.
    final PendingIntent pendingIntent = PendingIntent
        .getActivity(getApplicationContext(), AppConstants.notify_no,
            intent, PendingIntent.FLAG_UPDATE_CURRENT);
    if (notifManager == null) {
      notifManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    Bitmap image = null;
    // The download blocks the thread that delivered the message. A null or malformed URL throws
    // MalformedURLException, which is an IOException, so the notification is still posted, just
    // without a large icon.
    try {
      URL url = new URL(imageUrl);
      image = BitmapFactory.decodeStream(url.openStream());
    } catch (IOException e) {
      e.printStackTrace();
    }
    NotificationCompat.Builder builder;

    // Notification channels exist only from Android O. The channel is created on every message,
    // but re-creating an existing id does not change its importance, vibration or light settings.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      int importance = NotificationManager.IMPORTANCE_HIGH;
      NotificationChannel notificationChannel;
      notificationChannel = new NotificationChannel("my_package_channel_1", "my_package_channel", importance);
      notificationChannel.setDescription("my_package_first_channel"); // channel description
      notificationChannel.enableVibration(true);
      notificationChannel.setLightColor(Color.GREEN);
      notificationChannel.setBypassDnd(true);
      notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
      notifManager.createNotificationChannel(notificationChannel);
      builder = new NotificationCompat.Builder(MyFirebaseServiceMessage.this, "my_package_channel_1");
      builder
          .setContentTitle(title)                            // required
          .setSmallIcon(R.drawable.xyz)
          .setContentText(body)  // required
          .setAutoCancel(true)
          .setLargeIcon(image)/*Notification icon image*/
          .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
          .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
          .setContentIntent(pendingIntent)
          .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

      // Offset by 2 from the request code, so notification ids run from 2 to 32 while notify_no
      // stays within 0 to 30.
      notifManager.notify( AppConstants.notify_no + 2 ,builder.build());
    } else {
      Log.e(TAG,"else");
      // Below O the channel id given here is ignored and no channel is created, so only the
      // builder settings apply.
      builder = new NotificationCompat.Builder(MyFirebaseServiceMessage.this, "my_package_channel_1");
      builder
          .setContentTitle(title)                            // required
          .setSmallIcon(R.drawable.xyz)
          .setContentText(body)  // required
          .setAutoCancel(true)
          .setLargeIcon(image)/*Notification icon image*/
          .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
          .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
          .setContentIntent(pendingIntent)
          .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

      notifManager.notify( AppConstants.notify_no + 2 ,builder.build());
    }
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Log.e(TAG, "From: " + remoteMessage.getFrom());
    if (remoteMessage == null)
      return;
    // Check if message contains a notification payload.
    if (remoteMessage.getNotification() != null) {
      Log.e(TAG, "Message Body: " + remoteMessage.getNotification().getBody());
      // Both branches call the same method, so each message produces exactly one notification,
      // built from its data map.
      sendNotificationNew(remoteMessage);
    }
    //  Else check if message contains a data payload (one notification per message).
    else if (remoteMessage.getData().size() > 0) {
      Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
      sendNotificationNew(remoteMessage);
    }
  }
  void updateDeviceToken(final String deviceToken) {
    // device_token is left out when the token is null, but the request is still sent with user_id
    // alone; a JSONException keeps whatever keys were added before it.
    JSONObject jsonObject = new JSONObject();
    try {
      if (deviceToken != null) {
        jsonObject.put("device_token", deviceToken);
      }
      jsonObject.put("user_id", Preferences.getUserId());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The response is parsed into GenralModel, and onError ignores any failure, so nothing is
    // retried.
    new APIRestManager().postObjectAPI(getApplicationContext(), "https://203.0.113.10:6161/Refresh_generated_tokenId", GenralModel.class, jsonObject, new APIRestManager.APIManagerInterface() {
      @Override
      public void onSuccess(Object object) {
        genralModel = (GenralModel) object;
        if (genralModel != null) {
          // State 002 stores the token locally and 001 shows a failure toast; any other state
          // changes nothing.
          if (genralModel.getState().equalsIgnoreCase("002")) {
            Preferences.setDeviceToken(deviceToken);
          }
          if (genralModel.getState().equalsIgnoreCase("001")) {
            Toast.makeText(getBaseContext(), "Unable To Update", Toast.LENGTH_LONG).show();
          }
        }
      }

      @Override
      public void onError(String error) {
      }
    });
  }
}
