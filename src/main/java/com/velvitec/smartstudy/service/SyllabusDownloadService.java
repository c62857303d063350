/*
 * Downloads one subject's syllabus PDF per queued intent, showing progress in a notification and
 * opening the file from the final one. onHandleIntent prepares <filesDir>/<img_path>/syllabus and
 * takes the file name from the URL. It then posts the starting notification and calls
 * doInBackground and onPostExecute of DownloadSyllabus directly on the handler thread. While bytes
 * arrive, progressChange reposts the notification with percent and megabytes. On success the
 * receiver is told, the subject's database row is marked, and launchNotification posts a
 * notification that opens the PDF when tapped. Every notification uses CANCEL_SYLLABUS on the
 * "syllabus" channel.
 */
package com.velvitec.smartstudy.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.StudyDBController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

public class SyllabusDownloadService extends IntentService {
    public NotificationManager notificationManager;
    public String pdfPath;
    public ResultReceiver receiver;
    public String subName, subId;
    /**
     * Result code sent only with the success bundle. Failures send nothing to the receiver.
     */
    public static final int UPDATE_PROGRESS = 8354564;
    /**
     * One id for the start, progress and final notifications, so each replaces the last. It equals
     * CANCEL_PDF in PdfDownloadService.
     */
    public int CANCEL_SYLLABUS = 1534562;

    public SyllabusDownloadService() {
        super("SyllabusDownloadService");
    }


    @Override
    public void onHandleIntent(Intent intent) {
        // IntentService passes null when the service is restarted after its process died. There is
        // nothing to download then.
        if (intent == null) return;

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // The "pdf" extra is the full download URL, and its last path segment becomes the
            // local file name.
            pdfPath = extras.getString("pdf");
            subName = extras.getString("name");
            subId = extras.getString("subjectid");
            receiver = intent.getParcelableExtra("receiver");
        }
        try {
            String PATH = getFilesDir().getPath() + "/" + getString(R.string.img_path);
            File file = new File(PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The .nomedia file keeps the media scanner out of the img_path folder and its
            // subfolders.
            File nomedia = new File(file, ".nomedia");
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }

            String imgPath = PATH + "/syllabus";
            File fileName = new File(imgPath);
            if (!fileName.exists()) {
                fileName.mkdirs();
            }

            String imageName = getImageName(pdfPath);
            File newFile = new File(imgPath, imageName);

            if (newFile.createNewFile()) {
                newFile.createNewFile();
            }
            // Must run before the download. It creates the "syllabus" channel and sets
            // notificationManager, which cancelNotification needs in the failure path.
            updateNotification(newFile.getAbsolutePath().toString(), subName);

            DownloadSyllabus downloadSyllabus = new DownloadSyllabus(receiver, pdfPath, subId, newFile.getAbsolutePath(), subName);
            downloadSyllabus.onPostExecute(downloadSyllabus.doInBackground());

        } catch (Exception e) {
            // Also catches exceptions thrown by onPostExecute after the file is written, such as a
            // null receiver or a FileProvider error.
            e.printStackTrace();

        }

    }

    public class DownloadSyllabus extends AsyncTask<String, Void, String> {
        public String subjectId, name;
        public String files, imageUrl;
        public ResultReceiver receiver;

        public DownloadSyllabus(ResultReceiver receiver, String imageUrl, String subjectId, String files, String name) {
            this.receiver = receiver;
            this.imageUrl = imageUrl;
            this.subjectId = subjectId;
            this.files = files;
            this.name = name;
        }

        @Override
        public String doInBackground(String... strings) {

            try {
                URL url = new URL(imageUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // Writes into the file created in onHandleIntent, truncating anything left from an
                // earlier download with the same name.
                FileOutputStream fos = new FileOutputStream(files);

                InputStream is = c.getInputStream();

                long downloadedSize = 0;
                int totalSize = c.getContentLength();
                String size = GetFolderSizeHuman(totalSize);

                byte[] buffer = new byte[1024];
                int len1 = 0;

                while ((len1 = is.read(buffer)) > 0) {
                    // The percent is computed before the chunk is written. For example, 524288 of
                    // 1048576 bytes gives round(0.5 * 100) = 50, shown as "50% completed 0.5
                    // MB/1.0 MB".
                    downloadedSize += len1;
                    int progress = (int) Math.round(
                            ((float) downloadedSize / (float) totalSize) * 100.0);
                    // A notification is posted for each read of up to 1024 bytes, so a 10 MB file
                    // posts at least 10240 updates.
                    progressChange(progress, GetFolderSizeHuman(downloadedSize), size, subName);

                    fos.write(buffer, 0, len1);

                }
                fos.close();
                return "";
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    // Removes the progress notification. The returned message is never shown,
                    // because onPostExecute ignores any non-empty result.
                    cancelNotification();
                    return "Error while downloading...";
                } catch (Exception ee) {
                    cancelNotification();
                    stopForeground(true);
                    return "Error while downloading...";
                }
            }
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Any value other than the empty success string stops here, so on failure neither the
            // receiver nor the database is updated.
            if (s == null || !s.isEmpty()) {
                return;
            }
            Bundle resultData = new Bundle();
            resultData.putBoolean("progress", true);
            resultData.putString("subjectid", subjectId);
            resultData.putString("pdfpath", files);
            // The receiver gets "progress" true, the subject id and the absolute path of the file.
            receiver.send(UPDATE_PROGRESS, resultData);
            // Stores status 1 together with the absolute file path once the download succeeds.
            StudyDBController.getInstance(SyllabusDownloadService.this)
                    .updateDownloadedSyllabusStatus(subjectId, 1, files.toString());
            launchNotification(files, name);
        }
    }

    private void launchNotification(String filePath, String subname) {

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "syllabus");
        builder.setSmallIcon(R.drawable.ic_notification);
        // A zero maximum removes the progress bar
        int PROGRESS_MAX = 0;
        int PROGRESS_CURRENT = 0;
        builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);
        builder.setContentTitle(subname);
        builder.setContentText(" Download complete");
        builder.setAutoCancel(true);


        // Tapping opens a chooser over apps that view PDFs. The flag grants the chosen app read
        // access to the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(filePath);
        // The authority must match a FileProvider declared in the manifest whose paths include the
        // syllabus folder. Otherwise getUriForFile throws IllegalArgumentException.
        Uri fileURI = FileProvider.getUriForFile(
                this,
                "com.ssvschool.provider",
                file
        );
        intent.setDataAndType(fileURI, "application/pdf");
        Intent chooserIntent = Intent.createChooser(intent, "Open File");
        // With this request code and FLAG_UPDATE_CURRENT, a later download updates the existing
        // pending intent's extras. FLAG_IMMUTABLE supplies the mutability flag that Android 12 and
        // later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, CANCEL_SYLLABUS, chooserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        manager.notify(CANCEL_SYLLABUS, builder.build());
    }

    public void progressChange(int currentFileLength, String progressSize, String totalSize, String name) {


        NotificationManagerCompat syllabusManager = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "syllabus");

        // currentFileLength carries the 0 to 100 percent from the download loop.
        builder.setContentText(currentFileLength + "% completed " + progressSize + "/" + totalSize);
        builder.setContentTitle(name);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setProgress(100, Integer.valueOf(currentFileLength), false);

        // At exactly 100 the text switches and the notification becomes dismissible on tap. On
        // success, launchNotification replaces it soon after.
        if (currentFileLength == 100) {
            builder.setContentText("Download complete");
            builder.setAutoCancel(true);
        }
        syllabusManager.notify(CANCEL_SYLLABUS, builder.build());

    }

    public void cancelNotification() {
        // notificationManager is set in updateNotification, which onHandleIntent calls before any
        // download begins.
        if (notificationManager != null)
            notificationManager.cancel(CANCEL_SYLLABUS);
    }

    /**
     * Converts bytes to mebibytes with one decimal: 1572864 / 1048576 = 1.5, formatted "1.5 MB".
     * The value is narrowed to int first, so inputs are expected to fit in an int.
     */
    public static String GetFolderSizeHuman(long size)
    {
        double sizemb = (int)size;
        sizemb = sizemb / Math.pow(2, 20);
        return new DecimalFormat("0.0").format(sizemb) + " MB";
    }

    private String getImageName(String path) {
        // With no "/", lastIndexOf gives -1 and the whole string is kept. Everything after the
        // last slash, including any query string, becomes the name.
        int pos = path.lastIndexOf("/");
        String strFileName = path.substring(pos + 1, path.length());
        return strFileName;
    }

    public void updateNotification(String path, String name) {


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel("syllabus", "syllabus", importance);
            notificationManager.createNotificationChannel(mChannel);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "syllabus");
        builder.setContentTitle(name)
                .setContentText("Download in progress")
                .setSmallIcon(R.drawable.ic_notification);
        // Issue the initial notification with zero progress
        int PROGRESS_MAX = 0;
        int PROGRESS_CURRENT = 0;
        // Stays indeterminate until the first chunk arrives and progressChange posts a determinate
        // bar under the same id.
        builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, true);
        notificationManager.notify(CANCEL_SYLLABUS, builder.build());

    }


}
