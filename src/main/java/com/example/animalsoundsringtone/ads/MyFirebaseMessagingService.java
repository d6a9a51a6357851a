/*
 * Turns incoming Firebase data messages into a notification that opens a link. On each message it
 * makes sure the notification channel exists. If the payload has an app_url, it downloads the icon
 * and feature images, builds a big-picture notification whose tap opens app_url, and posts it
 * under a random id. Messages without app_url produce no notification.
 */
package com.example.animalsoundsringtone.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.example.animalsoundsringtone.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseIIDService";
    NotificationManager notificationManager;
    /**
     * Shared by setupChannels and the builder; on API 26 and later a notification only appears if
     * its channel exists.
     */
    private static final String ADMIN_CHANNEL_ID = "17";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; older versions ignore the channel id given to the
        // builder.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
            setupChannels();
        }
        // Random id from 0 to 59999, so successive messages usually show side by side; if two
        // draws match, the later notification replaces the earlier one.
        int notificationId = new Random().nextInt(60000);

        String app_url = remoteMessage.getData().get("app_url");

        if (app_url != null) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_url));
            String icon = remoteMessage.getData().get("icon");
            String thumbnail = remoteMessage.getData().get("feature");
            // Both downloads block this handler until they finish; a missing key or failed
            // download gives null, and the notification is still built with that null icon or
            // picture.
            Bitmap bitmapLargeIcon = getBitmapfromUrl(icon);
            Bitmap bitmapthumbnail = getBitmapfromUrl(thumbnail);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, viewIntent, PendingIntent.FLAG_ONE_SHOT);
            // create builder, create a build notification object and add the notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setContentText(remoteMessage.getData().get("short_desc"))
                    .setLargeIcon(bitmapLargeIcon)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmapthumbnail)
                            .bigLargeIcon(null))
                    .setAutoCancel(false)
                    .setSound(uri)
                    .setContentIntent(pendingIntent);

            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotifyMgr.notify(notificationId, builder.build());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels() {
        // Name and description are what the user sees for this channel in system notification
        // settings.
        CharSequence adminChannelName = "abc";
        String adminChannelDescription = "xyz";

        NotificationChannel adminChannel;
        // On API 26 and later, low importance means the channel plays no sound, whatever setSound
        // asks for.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        // Creating a channel with an id that already exists does not add a second channel, so
        // calling this for every message is fine.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }

    }

    /**
     * Returns the decoded image or null: a null or malformed URL and network errors end in the
     * catch, and data that cannot be decoded makes decodeStream return null. The stream is closed
     * by try-with-resources and the connection disconnected in finally.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
