/*
 * Downloads one textbook PDF per queued intent into <filesDir>/<img_path>/textbooks, with
 * per-chunk progress notifications, a database update and a final notification that opens the
 * file. onHandleIntent reads the extras into service fields and posts the starting notification on
 * the "textbookPdf" channel. It then calls doInBackground and onPostExecute of downloadTextBook
 * directly, so the work stays on the handler thread. The receiver hears about both success and
 * failure, with the outcome as a boolean under "progress". The inner class reads receiver and the
 * notification helpers from the enclosing service, and all notifications share CANCEL_TEXTBOOK.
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

public class TextBookDownloadService extends IntentService {
    public NotificationManager notificationManager;
    public ResultReceiver receiver;
    /**
     * Result code sent with every outcome bundle, whether the download worked or not.
     */
    public static final int UPDATE_TB_PROGRESS = 56999987;
    public String subName, pdfPath;
    public String fileId;

    public TextBookDownloadService() {
        super("TextBookDownloadService");
    }

    /**
     * Id shared by the start, progress and completion notifications, so each post replaces the
     * previous one.
     */
    public int CANCEL_TEXTBOOK = 713455;

    @Override
    public void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // URL to fetch. Its last path segment names the local file, so ".../books/math.pdf"
            // becomes "math.pdf".
            pdfPath = extras.getString("pdf");
            subName = extras.getString("name");
            fileId = extras.getString("fileid");
            // downloadTextBook has no receiver of its own and reads this service field when it
            // reports the result.
            receiver = intent.getParcelableExtra("receiver");
        }
        try {
            String PATH = getFilesDir().getPath() + "/" + getString(R.string.img_path);
            File file = new File(PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            File nomedia = new File(file, ".nomedia");
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }

            String imgPath = PATH + "/textbooks";
            File fileName = new File(imgPath);
            if (!fileName.exists()) {
                fileName.mkdirs();
            }

            // A null URL throws here, before any notification is posted, and the catch below ends
            // the request.
            String imageName = getImageName(pdfPath);
            File newFile = new File(imgPath, imageName);

            if (newFile.createNewFile()) {
                newFile.createNewFile();
            }
            // Creates the channel and sets notificationManager. cancelNotification in the failure
            // path depends on both being done first.
            updateNotification(newFile.getAbsolutePath().toString(), subName);
            downloadTextBook downloadSyllabus = new downloadTextBook(pdfPath, fileId, newFile.getAbsolutePath(), subName);
            downloadSyllabus.onPostExecute(downloadSyllabus.doInBackground());
        } catch (Exception e) {
            // Also catches exceptions from onPostExecute, such as a missing receiver or a
            // FileProvider path that does not cover the file.
            e.printStackTrace();

        }
    }

    public class downloadTextBook extends AsyncTask<String, Void, String> {
        /**
         * subName here shadows the service field with the same name, and progressChange is given
         * this copy.
         */
        public String pdfPath, textBookId, file, subName;
        public Context context;

        public downloadTextBook(String pdfPath, String textBookId, String file, String subName) {
            this.pdfPath = pdfPath;
            this.textBookId = textBookId;
            this.file = file;
            this.subName = subName;
        }

        @Override
        public String doInBackground(String... strings) {

            try {
                URL url = new URL(pdfPath);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // Truncates any earlier file of the same name before writing.
                FileOutputStream fos = new FileOutputStream(file);
                InputStream is = c.getInputStream();

                long downloadedSize = 0;
                int totalSize = c.getContentLength();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                String size = GetFolderSizeHuman(totalSize);

                while ((len1 = is.read(buffer)) > 0) {
                    downloadedSize += len1;
                    // Rounded percent of the bytes read so far. For example, 300000 of 1200000
                    // gives round(25.0) = 25, shown as "25% completed 0.3 MB/1.1 MB".
                    int progress = (int) Math.round(
                            ((float) downloadedSize / (float) totalSize) * 100.0);
                    // Posted after every read of up to 1024 bytes, before that chunk is written to
                    // the file.
                    progressChange(progress, GetFolderSizeHuman(downloadedSize), size, subName);
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                return "";
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    // Removes the progress notification. onPostExecute then reports the failure to
                    // the receiver.
                    cancelNotification();
                    return "Error while downloading record.";
                } catch (Exception ee) {
                    cancelNotification();
                    return "Error while downloading record.";
                }
            }
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only the empty string counts as success. Null or an error message means failure.
            boolean downloaded = "".equals(s);
            Bundle resultData = new Bundle();
            resultData.putBoolean("progress", downloaded);
            resultData.putString("textbookid", textBookId);
            resultData.putString("pdfpath", file);
            // Sent whatever the outcome. On failure, "pdfpath" still names the file even though it
            // was not fully written.
            receiver.send(UPDATE_TB_PROGRESS, resultData);
            if (!downloaded) {
                return;
            }
            // Records the file path with status "1" against the textbook id, and only after a
            // successful download.
            StudyDBController.getInstance(context)
                    .updateTbDownLoadStatus(textBookId, file.toString(),"1");
            // Replaces the progress notification, since both use CANCEL_TEXTBOOK.
            launchNotification(file, subName);
        }
    }

    private void launchNotification(String filePath, String subname) {

        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "textbookPdf");
        builder.setSmallIcon(R.drawable.ic_notification);
        // A zero maximum removes the progress bar
        int PROGRESS_MAX = 0;
        int PROGRESS_CURRENT = 0;
        builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);
        builder.setContentTitle(subname);
        builder.setContentText(" Download complete launch");
        builder.setAutoCancel(true);
        // Tapping opens a chooser over PDF viewers. The flag lets the chosen app read the content
        // URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(filePath);
        // The authority must match a manifest FileProvider whose paths include the textbooks
        // folder, or getUriForFile throws IllegalArgumentException.
        Uri fileURI = FileProvider.getUriForFile(
                this,
                "com.ssvschool.provider",
                file
        );
        intent.setDataAndType(fileURI, "application/pdf");
        Intent chooserIntent = Intent.createChooser(intent, "Open File");
        // Request code 0 with FLAG_UPDATE_CURRENT makes each later download update the same
        // pending intent. FLAG_IMMUTABLE is the mutability flag Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, chooserIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        manager.notify(CANCEL_TEXTBOOK, builder.build());
    }

    public void progressChange(int currentFileLength, String progressSize, String totalSize, String name) {
        NotificationManagerCompat textbookManager = NotificationManagerCompat.from(this);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "textbookPdf");
        builder.setContentText(currentFileLength + "% completed " + progressSize + "/" + totalSize);
        builder.setContentTitle(name);
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setProgress(100, Integer.valueOf(currentFileLength), false);
        // At 100 only the text changes and the notification is not auto-cancelled. On success,
        // launchNotification replaces it.
        if (currentFileLength == 100) {
            builder.setContentText("Download complete");
        }
        textbookManager.notify(CANCEL_TEXTBOOK, builder.build());

    }

    /**
     * Bytes to mebibytes with one decimal, so 2621440 gives "2.5 MB". The argument is narrowed to
     * int before dividing.
     */
    public String GetFolderSizeHuman(long size) {
        double sizemb = (int) size;
        sizemb = sizemb / Math.pow(2, 20);
        return new DecimalFormat("0.0").format(sizemb) + " MB";
    }

    public void cancelNotification() {
        // Null until updateNotification runs, which onHandleIntent does before downloading.
        if (notificationManager != null)
            notificationManager.cancel(CANCEL_TEXTBOOK);
    }

    private String getImageName(String path) {
        // With no "/", lastIndexOf gives -1 and the whole string is kept. Anything after the last
        // slash, including a query string, becomes the name.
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
            NotificationChannel mChannel = new NotificationChannel("textbookPdf", "textbookPdf", importance);
            notificationManager.createNotificationChannel(mChannel);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "textbookPdf");
        builder.setContentTitle(name)
                .setContentText("Download in progress")
                .setSmallIcon(R.drawable.ic_notification);
        // Issue the initial notification with zero progress
        int PROGRESS_MAX = 0;
        int PROGRESS_CURRENT = 0;
        // Stays indeterminate until the first progressChange posts a determinate bar under the
        // same id.
        builder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, true);
        notificationManager.notify(CANCEL_TEXTBOOK, builder.build());

    }
}
