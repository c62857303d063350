/*
 * Firebase messaging service with helpers that build and post notifications using the service
 * itself as the Context. sendNotification comes in a text-only form and a big-picture form; both
 * open NotificationActivity on tap and use channel "sampleApp". Each form hands its builder to
 * generateNotification, which posts it under an id taken from the counter in PreferenceHelper.
 * getBitmapFromUrl downloads the picture that the big-picture form expects.
 */
package com.velvitec.smartstudy.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Html;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";
    public Bitmap bitmap;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


    }

    /**
     * Create and show a simple notification for the given notification data.
     *
     * @param data notification data to show.
     */
    private void sendNotification(Notification data) {
        // The tap intent carries extra "Notification" set to "click", the same marker
        // FirebaseDataReceiver uses. FLAG_IMMUTABLE keeps the wrapped intent from being changed by
        // whoever sends it, and FLAG_ONE_SHOT lets it fire only once.
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("Notification", "click");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        // Unlike in the receiver, the sound here is only set on the builder and is not played
        // directly.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(Html.fromHtml(data.title))
                .setContentText(Html.fromHtml(data.desc))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setChannelId("sampleApp")
                .setContentIntent(pendingIntent);

        generateNotification(notificationBuilder);
    }

    /**
     * Increments and saves the PreferenceHelper counter, then reads it back for notify, so a
     * stored 9 gives id 10 and each post gets a fresh id. No channel is created here, so on
     * Android O and later "sampleApp" must already exist or the notification is not shown.
     */
    public void generateNotification(NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);

        int notificationId = preferenceHelper.getNotificationId();
        notificationId++;
        preferenceHelper.setNotificationId(notificationId);

        notificationManager.notify(preferenceHelper.getNotificationId(), notificationBuilder.build());
    }

    /**
     * Blocking network read, so it must be called off the main thread. Any failure is printed and
     * returns null.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    /**
     * Create and show a notification with a large picture for the given notification data.
     *
     * @param data notification data to show.
     */
    private void sendNotification(Notification data, Bitmap bitmap) {
        Intent intent = new Intent(this, NotificationActivity.class);
        intent.putExtra("Notification", "click");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Adds a timestamp, the bitmap as large icon and a BigPictureStyle whose summary repeats
        // the description.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(Html.fromHtml(data.title))
                .setContentText(Html.fromHtml(data.desc))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setLargeIcon(bitmap)
                .setChannelId("sampleApp")
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(Html.fromHtml(data.desc)))
                .setContentIntent(pendingIntent);

        generateNotification(notificationBuilder);
    }
}
