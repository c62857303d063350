/*
 * Turns an incoming broadcast that carries notification extras into a stored record and a posted
 * system notification. onReceive keeps the context, hands the extras to an Async task and holds
 * the broadcast open with goAsync. On a worker thread the task copies the extras into a
 * Notification, saves it through NotificationDBController and downloads a picture when an image
 * path is given. Back on the main thread it posts the notification with or without that picture,
 * broadcasts "notification" and finishes the pending result. The context and bitmap fields are
 * shared state: onReceive and doInBackground write them, and the later steps read them.
 */
package com.velvitec.smartstudy.firebase;

import com.velvitec.smartstudy.utility.Urls;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.presentation.dashboard.feedfragment.notification.NotificationActivity;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.PreferenceHelper;

import androidx.legacy.content.WakefulBroadcastReceiver;
import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FirebaseDataReceiver extends WakefulBroadcastReceiver {
    private final String TAG = "FirebaseDataReceiver";
    public Bitmap bitmap;
    public Context context;

    /**
     * Text-only variant: a tap opens NotificationActivity with extra "Notification" set to
     * "click", and the title and description are rendered from HTML. The default sound is played
     * at once through Ringtone and is also set on the builder.
     */
    private void sendNotification(Notification data) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("Notification", "click");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Ringtone r = RingtoneManager.getRingtone(context, defaultSoundUri);
        r.play();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(Html.fromHtml(data.title))
                .setContentText(Html.fromHtml(data.desc))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setChannelId("my_channel_01")
                .setContentIntent(pendingIntent);

        generateNotification(notificationBuilder);
    }

    /**
     * Posts each notification under a new id: the PreferenceHelper counter is read, incremented,
     * saved and read back for notify, so a stored 5 becomes id 6 and earlier notifications are not
     * replaced. On Android O and later the builder's channel "my_channel_01" is created first,
     * because posts to a channel that does not exist are not shown.
     */
    public void generateNotification(NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel("my_channel_01", channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);

        int notificationId = preferenceHelper.getNotificationId();
        notificationId++;
        preferenceHelper.setNotificationId(notificationId);

        notificationManager.notify(preferenceHelper.getNotificationId(), notificationBuilder.build());
    }

    /**
     * Blocking download decoded to a Bitmap, which is why Async calls it from doInBackground, off
     * the main thread. Any failure is printed and returns null, and decodeStream also returns null
     * for data it cannot decode.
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

    @Override
    public void onReceive(Context context, Intent intent) {

        // The helper methods and Async read this field instead of taking a context, so it has to
        // be set before the task starts.
        this.context = context;

        intent.getExtras();
        // A broadcast without extras is ignored: nothing is stored or shown.
        if (intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            extras.toString();
            try {
                Logging.d("notification", "jmain : " + extras.toString());
                Async async = new Async(extras);
                // Keeps the broadcast open until onPostExecute has shown the notification, so the
                // process is not dropped as idle while the task still runs.
                async.pendingResult = goAsync();
                async.execute();

            } catch (Exception ex) {
                Logging.d("notification", "exception : " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }

    public class Async extends AsyncTask<Void, Void, Void> {
        public Notification nobj = new Notification();
        public Bundle dataBundle;
        public PendingResult pendingResult;

        public Async(Bundle dataBundle) {
            this.dataBundle = dataBundle;
        }

        @Override
        public Void doInBackground(Void... params) {

            // Each value is read by its exact extra key, and a missing key gives null; isRead is
            // set to 0 for every incoming item.
            nobj.title = dataBundle.getString("Title");
            nobj.desc = dataBundle.getString("Description");
            nobj.isRead = 0;
            nobj.userid = dataBundle.getString("UserID");
            nobj.image = dataBundle.getString("image");
            nobj.NotificationId = dataBundle.getString("NotificationId");
            System.out.println("notification_id...." + nobj.NotificationId);
            // Saved before the download, so the record is kept even when the picture cannot be
            // fetched.
            NotificationDBController.getInstance(context).insertNotification(nobj);
            String image_url = nobj.image;

            if (image_url != null && image_url.length() > 0) {
                // The image extra is a path appended to the string returned by Urls.of; the result
                // goes into the receiver's bitmap field for onPostExecute to read.
                bitmap = getBitmapFromUrl(Urls.of("https://portal.sampleapp.example") + nobj.image);

            } else {
                Logging.d("notification", "no bitmap called");

            }
            return null;
        }

        @Override
        public void onPostExecute(Void sampleService) {
            super.onPostExecute(sampleService);

            String image_url = nobj.image;

            // Uses the same non-empty test as doInBackground, so the picture variant runs whenever
            // a download was tried, even one that failed and left bitmap null.
            if (image_url != null && image_url.length() > 0) {

                sendNotification(nobj, bitmap);
            } else {
                sendNotification(nobj);
                Logging.d("notification", "no bitmap called");
            }
            // The "notification" broadcast action lets other components react to the newly stored
            // row.
            Intent intent = new Intent("notification");
            context.sendBroadcast(intent);
            NotificationDBController.getInstance(context).getNotificationList();
            pendingResult.finish();

        }
    }

    /**
     * Picture variant: the same tap action and sound, plus a timestamp, the bitmap as large icon
     * and a BigPictureStyle whose summary repeats the description.
     */
    private void sendNotification(Notification data, Bitmap bitmap) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("Notification", "click");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, defaultSoundUri);
        r.play();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(Html.fromHtml(data.title))
                .setContentText(Html.fromHtml(data.desc))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setLargeIcon(bitmap)
                .setChannelId("my_channel_01")
                .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).setSummaryText(Html.fromHtml(data.desc)))
                .setContentIntent(pendingIntent);

        generateNotification(notificationBuilder);
    }
}
