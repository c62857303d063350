/*
 * Downloads one question-paper PDF per queued intent into app-private storage and reports the
 * outcome through a ResultReceiver and a notification. onHandleIntent copies the extras into
 * fields, builds a DownloadPDF and calls its doInBackground and onPostExecute itself, so the
 * AsyncTask is never executed and every step runs in order on the handler thread. The DownloadPDF
 * constructor posts the "downloading" notification. onPostExecute then either replaces that
 * notification with the finished one or cancels it. All of these notifications use the id
 * CANCEL_PDF.
 */
package com.velvitec.smartstudy.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.utility.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Handles one download request per intent. The work runs on the intent handler's worker thread,
 * so the intent handler returns only after the download finishes.
 */
public class PdfDownloadService extends IntentService {

    /**
     * Set from the latest intent's extras. pathImage becomes the download URL, and paperSetIdImage
     * becomes the folder and file name.
     */
    public String paperSetIdImage,pathImage,paperSetName;
    /**
     * Assigned only in updateNotification, which is why cancelBankNotification checks it for null.
     */
    public NotificationManager notificationManager;
    /**
     * Id shared by the progress and finished notifications, so each post replaces the last. The
     * value equals CANCEL_SYLLABUS in SyllabusDownloadService, so both services post into one
     * notification slot.
     */
    public int CANCEL_PDF = 1534562;
    public static final int UPDATE_PDF_PROGRESS = 3443354;
    public ResultReceiver receiver;

    public PdfDownloadService(){
        super("PdfDownloadService");
    }
    @Override
    public void onHandleIntent(Intent intent) {

        // With no extras the fields keep what they already hold, null on the first intent, and the
        // download below still runs with those values.
        Bundle extras = intent.getExtras();
        if(extras!=null)
        {
            // The KEY_PATH_IMAGE value is passed on as the paper set id. The KEY_PAPER_SET_IMAGE
            // value read below is used as the URL.
            paperSetIdImage =  extras.getString(Constant.KEY_PATH_IMAGE);
            paperSetName =  extras.getString(Constant.KEY_PAPER_NAME);
            pathImage =  extras.getString(Constant.KEY_PAPER_SET_IMAGE);
            // onPostExecute calls send on this without a null check, so a missing receiver throws
            // a NullPointerException that ends in the catch below.
            receiver = intent.getParcelableExtra("receiver");
        }

        try {
            DownloadPDF downloadPDF = new DownloadPDF(receiver,pathImage, paperSetIdImage, paperSetName);
            downloadPDF.onPostExecute(downloadPDF.doInBackground());
        } catch (Exception e) {
            // Catches what the constructor, onPostExecute or the notification calls throw.
            // doInBackground turns its own exceptions into an error string.
            e.printStackTrace();

        }
    }

    public class DownloadPDF extends AsyncTask<String, Void, String> {
        public String paperSetId;
        public String imageUrl;
        public ResultReceiver receiver;
        public String paperSetName;


        public DownloadPDF(ResultReceiver receiver, String imageUrl, String paperSetId, String paperSetName) {
            this.receiver = receiver;
            this.imageUrl = imageUrl;
            this.paperSetId = paperSetId;
            this.paperSetName = paperSetName;
            // Posting here also creates the "pdf" channel on API 26 and later. launchNotification
            // relies on that channel, so construction must come before onPostExecute.
            updateNotification(paperSetName);
        }

        @Override
        public String doInBackground(String... strings) {

            try {
                URL url = new URL(imageUrl);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                // Files end up at <filesDir>/<img_path>/Paper/<id>/<id>.pdf, so id 42 gives
                // .../Paper/42/42.pdf.
                String PATH = getFilesDir().getPath()
                        + "/" + getString(R.string.img_path) + "/Paper";
                File file = new File(PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // An empty .nomedia file tells the media scanner to skip this folder and
                // everything below it.
                File nomedia = new File(file, ".nomedia");
                if (!nomedia.exists()) {
                    nomedia.createNewFile();
                }
                String FIlePath = PATH + "/" + paperSetId;

                File fileName = new File(FIlePath);
                if (!fileName.exists()) {
                    fileName.mkdirs();
                }

                String pdfName = paperSetId + ".pdf";
                File outputFile = new File(FIlePath, pdfName);
                if (outputFile.createNewFile()) {
                    outputFile.createNewFile();
                }
                // FileOutputStream truncates an existing file, so downloading the same id again
                // overwrites the earlier PDF.
                FileOutputStream fos = new FileOutputStream(outputFile);

                InputStream is = c.getInputStream();

                int totalSize = c.getContentLength();
                byte[] buffer = new byte[1024];
                int len1 = 0;
                int downloadedSize = 0;
                // read returns -1 at end of stream, which ends the loop. Each pass copies at most
                // 1024 bytes.
                while ((len1 = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len1);
                    downloadedSize += len1;
                }
                fos.close();
                // Success returns "". Failures return the download error message from the catch
                // blocks.
                return "";
            } catch (MalformedURLException e) {
                // Every failure branch returns the same error_download_pdf text. Only the logged
                // stack trace differs.
                try {
                    e.printStackTrace();
                    return getResources().getString(R.string.error_download_pdf);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return getResources().getString(R.string.error_download_pdf);
                }
            } catch (IOException e) {
                try {
                    e.printStackTrace();
                    return getResources().getString(R.string.error_download_pdf);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    return getResources().getString(R.string.error_download_pdf);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    return getResources().getString(R.string.error_download_pdf);

                } catch (Exception ee) {
                    ee.printStackTrace();
                    return getResources().getString(R.string.error_download_pdf);
                }
            }

        }

        /**
         * Tells the receiver whether the download succeeded, and shows the "Downloaded" notification
         * only after a successful download.
         */
        @Override
        public void onPostExecute(String s) {

            Bundle resultData = new Bundle();
            boolean downloaded = s != null && s.isEmpty();
            // A bundle is sent on failure too, with false under "progress", next to the id under
            // "paperSetId".
            resultData.putBoolean("progress", downloaded);
            resultData.putString("paperSetId",paperSetId);
            receiver.send(UPDATE_PDF_PROGRESS, resultData);
            if (downloaded) {
                launchNotification(paperSetName);
            } else {
                // Failure posts nothing new, so the downloading notification is removed instead.
                cancelBankNotification();
            }
        }
    }
    /**
     * Posts under CANCEL_PDF, replacing the progress notification. setProgress(0, 0, false) drops
     * the bar, and auto-cancel clears the notification on tap.
     */
    private void launchNotification(String  paperSetName) {
        NotificationManagerCompat manager=NotificationManagerCompat.from(this);

        NotificationCompat.Builder builder=new NotificationCompat.Builder(this, "pdf");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setProgress(0,0,false);

        builder.setContentTitle("Question Paper Downloaded");
        builder.setContentText(paperSetName);
        builder.setAutoCancel(true);
        manager.notify(CANCEL_PDF,builder.build());
    }

    public void updateNotification(String paperSetName) {
        // Channels exist only from API 26. Older versions just fetch the manager, and
        // NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel= new NotificationChannel("pdf","pdf",importance);
            // Creating a channel whose id already exists changes nothing, so calling this for
            // every download is harmless.
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "pdf");
        builder.setContentTitle("Question Paper Downloading...")
                .setContentText(paperSetName)
                .setSmallIcon(R.drawable.ic_notification);
        // The bar is indeterminate, and this service never posts determinate progress.
        builder.setProgress(0,0,true);
        notificationManager.notify(CANCEL_PDF,builder.build());
    }
    public void cancelBankNotification() {
        if (notificationManager != null)
            notificationManager.cancel(CANCEL_PDF);
    }
}
