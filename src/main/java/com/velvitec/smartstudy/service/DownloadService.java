/*
 * Downloads a list of images over HTTP into the app's private files directory, mirroring each
 * image's server path under a folder tree chosen by the kind of content, and reports the outcome.
 * onHandleIntent copies the intent extras into fields, picks one of three task classes by isFrom,
 * and calls that task's doInBackground and then its onPostExecute directly on the service's worker
 * thread. Each task's constructor posts an ongoing notification. That call sets the shared
 * notificationManager and, on Android O and later, creates the channel that later notifications
 * reuse. On completion the task sends a boolean through the ResultReceiver and then either
 * replaces the notification with a finished one under the same id or cancels it.
 */
package com.velvitec.smartstudy.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.repository.pojo.common.Image;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Logging;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DownloadService extends IntentService {
    /**
     * Set from the "receiver" parcelable extra and handed to every task. Each task calls send on
     * it unconditionally, so an intent without it makes onPostExecute throw, and onHandleIntent
     * only prints that exception.
     */
    public ResultReceiver receiver;
    /**
     * Result code passed with every receiver.send. The outcome itself travels as the "progress"
     * boolean in the bundle, so a listener should match on this code and read that key.
     */
    public static final int UPDATE_PROGRESS = 8344;
    /**
     * Copied from the intent extras on each onHandleIntent. The service instance keeps them, so an
     * intent without extras leaves the values from an earlier intent, or null, in place. Of these,
     * only chapterId is read directly by an inner task (DownloadSolutionImageTask); the rest reach
     * the tasks through constructors.
     */
    public String paperSetName, year, paperSetId, subjectName, subjectId,textBookId, exerciseName, chapterTopicId, chapterName, chapterId, isFrom, isChapter, yearId;
    /**
     * Images to fetch. Each element's getImagePath is a host-and-path string without a scheme.
     */
    public List<Image> images;
    /**
     * Assigned only by the update*Notification methods, which each task's constructor calls. The
     * cancel methods do nothing while it is still null.
     */
    public NotificationManager notificationManager;

    /**
     * Notification ids, one per content kind. The update, launch and cancel methods for a kind
     * share an id, so the finished notification replaces the ongoing one and cancel removes
     * whichever is showing.
     */
    public int CANCEL_BANK = 1534562;
    public int CANCEL_PAPER = 1111;
    public int CANCEL_SOLUTION = 333;

    /**
     * IntentService uses this name for its worker thread.
     */
    public DownloadService() {
        super("DownloadService");
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time, so the blocking network and
     * file work in the tasks stays off the main thread.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The extra must be a serializable List of Image. The cast is unchecked for the
            // element type.
            images = (List<Image>) bundle.getSerializable(Constant.KEY_IMAGES);
            exerciseName = bundle.getString(Constant.KEY_EXERCISE_NAME);
            chapterTopicId = bundle.getString(Constant.KEY_EXERCISE_ID);
            chapterId = bundle.getString(Constant.KEY_CHAPTER_ID);
            subjectId = bundle.getString(Constant.KEY_SUBJECT_ID);
            textBookId = bundle.getString(Constant.KEY_TEXTBOOK_ID);
            chapterName = bundle.getString(Constant.KEY_CHAPTER_NAME);
            paperSetName = bundle.getString(Constant.KEY_PAPER_NAME);
            paperSetId = bundle.getString(Constant.KEY_PAPER_ID);
            year = bundle.getString(Constant.KEY_YEAR);
            yearId = bundle.getString(Constant.KEY_YEAR_ID);
            isChapter = bundle.getString(Constant.KEY_IS_CHAPTER);
            subjectName = bundle.getString(Constant.KEY_SUBJECT_NAME);
            isFrom = bundle.getString(Constant.KEY_IS_FROM_DOWNLOAD_OPTION);
            receiver = intent.getParcelableExtra("receiver");
        }

        // A null isFrom, a missing receiver, or any exception thrown outside a task's own catches
        // lands in the catch below and is only printed, so the caller receives no result in that
        // case.
        try {
            // Matching ignores case. Any value other than "bank" or "paper" goes to the
            // textbook-solution branch.
            if (isFrom.equalsIgnoreCase("bank")) {
                DownloadImageTask task = new DownloadImageTask(images, receiver, chapterId,subjectId,isChapter,chapterName,subjectName);
                // The AsyncTask is never started with execute. Calling doInBackground directly
                // keeps the download synchronous on this worker thread, and onPostExecute then
                // also runs here rather than on the main thread.
                task.onPostExecute(task.doInBackground());
            } else if(isFrom.equalsIgnoreCase("paper")) {
                DownloadPaperImageTask task = new DownloadPaperImageTask(images, receiver, paperSetId, subjectName, paperSetName, year,subjectId,yearId);
                task.onPostExecute(task.doInBackground());
            } else {
                DownloadSolutionImageTask task = new DownloadSolutionImageTask(images, receiver, textBookId,exerciseName,chapterTopicId,subjectName,chapterName);
                task.onPostExecute(task.doInBackground());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads question-bank images into ChapterType or QuestionType folders keyed by subject id
     * and chapter id. It is used as a plain object: the service calls its doInBackground and
     * onPostExecute itself.
     */
    public class DownloadImageTask extends AsyncTask<String, Void, String> {
        public List<Image> images;
        public ResultReceiver receiver;
        public String subjectId, chapterId, isChapter, subjectName, chapterName;

        /**
         * Takes chapterId before subjectId, and onHandleIntent passes them in that order. All
         * parameters are strings, so a swap would still compile. Posting the ongoing notification
         * here, before any download, is what makes notificationManager non-null for the later
         * cancel calls.
         */
        public DownloadImageTask(List<Image> images, ResultReceiver receiver,String chapterId, String subjectId, String isChapter, String chapterName, String subjectName) {
            this.images = images;
            this.receiver = receiver;
            this.chapterId = chapterId;
            this.subjectId = subjectId;
            this.isChapter = isChapter;
            this.chapterName = chapterName;
            this.subjectName = subjectName;
            updateBankNotification(subjectName,chapterName);
        }


        @Override
        public String doInBackground(String... params) {
            try {
                // An empty list cancels the ongoing notification but still returns "1".
                // onPostExecute then reports success and posts the finished notification.
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String path = images.get(i).getImagePath();
                        Logging.d("apicall","image path: "+path);
                        // The stored path has no scheme, so plain HTTP is prepended. Both timeouts
                        // are 20 seconds, and an expired timeout arrives as SocketTimeoutException
                        // in the catches below.
                        URL url = new URL("http://" + path);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setReadTimeout(20000);
                        urlConnection.setConnectTimeout(20000);
                        urlConnection.connect();

                        // The base folder and its .nomedia marker are rechecked for every image.
                        // The marker keeps Android media scanners from indexing the downloaded
                        // images.
                        String mainDirPath = getFilesDir().getPath() + "/" + getString(R.string.img_path);

                        //create file
                        File imageDir = new File(mainDirPath);
                        if (!imageDir.exists()) {
                            imageDir.mkdirs();
                        }
                        File noMediaFile = new File(imageDir, ".nomedia");
                        if (!noMediaFile.exists()) {
                            noMediaFile.createNewFile();
                        }
                        // isChapter must be non-null. "1" selects ChapterType and anything else
                        // selects QuestionType; a null value throws into the generic catch, which
                        // fails the whole download.
                        String typeDirPath;
                        //if data is for chapter
                        if (isChapter.equals("1")) {
                            typeDirPath = mainDirPath + "/ChapterType";
                            File typeDir = new File(typeDirPath);
                            if (!typeDir.exists()) {
                                typeDir.mkdirs();
                            }
                        } else {
                            // Question TYPE
                            typeDirPath = mainDirPath + "/QuestionType";
                            File typeDir = new File(typeDirPath);
                            if (!typeDir.exists()) {
                                typeDir.mkdirs();
                            }
                        }

                        // Fixed part of the target is img_path/type/subjectId/chapterId. A null id
                        // becomes the literal folder name "null" through string concatenation.
                        String subjectDirPath = typeDirPath + "/" + subjectId;
                        File subjectDir = new File(subjectDirPath);
                        if (!subjectDir.exists()) {
                            subjectDir.mkdirs();
                        }
                        String chapterDirPath = subjectDirPath + "/" + chapterId;
                        File chapterDir = new File(chapterDirPath);
                        if (!chapterDir.exists()) {
                            chapterDir.mkdirs();
                        }

                        // Strips the host prefix, leaving the server-side folders plus the file
                        // name to mirror beneath the chapter folder. A path without that prefix
                        // keeps its host as the first mirrored folder.
                        String cutPath = path.replace("images.sample-host.example/", "");

                        // Paths containing an encoded space are skipped. The connection is already
                        // open, but nothing is read or written, and the image does not count as a
                        // failure.
                        if(!cutPath.contains("%20")){

                        String[] spilitedPath = cutPath.split("/");

                        // Every segment but the last becomes a nested folder. For "q/12/fig.png"
                        // the split gives q, 12 and fig.png, so the loop creates chapterDir/q and
                        // then chapterDir/q/12. chapterDirPath is declared per image, so this
                        // growth never carries into the next image.
                        for (int p = 0; p < spilitedPath.length - 1; p++) {
                            // resolveInside throws IOException if a segment such as ".." would
                            // lead outside the image folder. That ends the whole download with the
                            // error result.
                            File temp = resolveInside(imageDir, chapterDirPath, spilitedPath[p]);
                            if (!temp.exists()) {
                                temp.mkdirs();
                            }
                            chapterDirPath = chapterDirPath + "/" + spilitedPath[p];
                        }

                        // The name is taken from the full path, not cutPath. Both end in the same
                        // segment, so it equals the last split element.
                        String createImgPath = getImageName(path);
                        // Example: subject 3, chapter 7, isChapter "0" and cut path "q/12/fig.png"
                        // give img_path/QuestionType/3/7/q/12/fig.png.
                        File imageFile = resolveInside(imageDir, chapterDirPath, createImgPath);
                        if (imageFile.createNewFile()) {
                            imageFile.createNewFile();
                        }
                        // FileOutputStream truncates an existing file, so downloading the same
                        // image again overwrites it instead of appending.
                        FileOutputStream fileOutput = new FileOutputStream(imageFile);
                        // An HTTP error status surfaces here. A 404 raises FileNotFoundException
                        // and other error codes raise an IOException, both ending the loop with
                        // the error result.
                        InputStream inputStream = urlConnection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutput.write(buffer, 0, bufferLength);
                        }
                        fileOutput.close();
                        }
                    }
                } else {
                    cancelBankNotification();
                }
                // "1" is the only success marker. onPostExecute compares against it exactly, so
                // every other string counts as failure.
                return "1";
            } catch (FileNotFoundException e) {
                // Whether or not a catch here cancels the notification, onPostExecute cancels it
                // for every non-"1" result.
                e.printStackTrace();
                cancelBankNotification();
                Logging.e("exception", "1" + e.getMessage());
                return "Error while downloading record.";
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Logging.e("exception", "2" + e.getMessage());
                return "Error while downloading record.";
            } catch (UnknownHostException e) {
                e.printStackTrace();
                Logging.e("exception", "3" + e.getMessage());
                return "Error while downloading record.";
            } catch (java.net.SocketTimeoutException e) {
                e.printStackTrace();
                Logging.e("exception", "4" + e.getMessage());
                return "Error while downloading record.";
            } catch (Exception e) {
                // Catches everything else, including the IOException from resolveInside and a
                // NullPointerException from a null list or flag. The digit prefixed to each log
                // message tells which catch fired.
                e.printStackTrace();
                cancelBankNotification();
                Logging.e("exception", "5" + e.getMessage());
                return "Error while downloading record.";
            }

        }

        /**
         * Called directly by onHandleIntent on the worker thread. The bundle's "progress" key is
         * true only for the "1" result.
         */
        @Override
        public void onPostExecute(String result) {
            Bundle resultData = new Bundle();
            boolean success = "1".equals(result);
            resultData.putBoolean("progress",  success);
            receiver.send(UPDATE_PROGRESS, resultData);
            if (success) {
                // Reuses the "bank" channel and CANCEL_BANK id, so the finished, auto-cancelling
                // notification takes the place of the indeterminate one.
                launchBankNotification(subjectName, chapterName);
            } else {
                cancelBankNotification();
            }
        }
    }

    /**
     * Follows the same download steps as DownloadImageTask. The target is
     * img_path/QuestionPaper/subject_id/year_id/paperSetId, with no chapter or question-type
     * level.
     */
    public class DownloadPaperImageTask extends AsyncTask<String, Void, String> {
        public List<Image> images;
        public ResultReceiver receiver;
        public String paperSetId, subject_id, year_id, year, paperSetName, subjectName;

        /**
         * Paper id, subject name, set name and year come first, then subject id and year id, and
         * onHandleIntent passes them in exactly this order. All are strings, so a swap would still
         * compile.
         */
        public DownloadPaperImageTask(List<Image> images, ResultReceiver receiver, String paper_id, String subject, String SetName, String year,String subject_id,String year_id) {
            this.images = images;
            this.receiver = receiver;
            this.paperSetId = paper_id;
            this.subjectName = subject;
            this.paperSetName = SetName;
            this.year = year;
            this.subject_id = subject_id;
            this.year_id = year_id;
            updatePaperNotification(subjectName,year,paperSetName);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Every catch here cancels the paper notification, and onPostExecute cancels it again for
         * the error result.
         */
        @Override
        public String doInBackground(String... params) {
            try {
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String path = images.get(i).getImagePath();
                        URL url = new URL("http://" + path);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setReadTimeout(20000);
                        urlConnection.setConnectTimeout(20000);
                        urlConnection.connect();

                        String mainDirPath = getFilesDir().getPath() + "/" + getString(R.string.img_path);
                        //create file
                        File imageDir = new File(mainDirPath);
                        if (!imageDir.exists()) {
                            imageDir.mkdirs();
                        }
                        File noMediaFile = new File(imageDir, ".nomedia");
                        if (!noMediaFile.exists()) {
                            noMediaFile.createNewFile();
                        }

                        String typeDirPath;

                        // Question Paper
                        typeDirPath = mainDirPath + "/QuestionPaper";
                        File typeDir = new File(typeDirPath);
                        if (!typeDir.exists()) {
                            typeDir.mkdirs();
                        }

                        String subjectDirPath = typeDirPath + "/" + subject_id;
                        File subjectDir = new File(subjectDirPath);
                        if (!subjectDir.exists()) {
                            subjectDir.mkdirs();
                        }
                        String yearIdDirPath = subjectDirPath + "/" + year_id;
                        File yearIdDir = new File(yearIdDirPath);
                        if (!yearIdDir.exists()) {
                            yearIdDir.mkdirs();
                        }
                        // paperIdDirPath is extended by the mirroring loop below. It is declared
                        // per image, so segments never carry over between images.
                        String paperIdDirPath = yearIdDirPath + "/" + paperSetId;
                        File paperIdDir = new File(paperIdDirPath);
                        if (!paperIdDir.exists()) {
                            paperIdDir.mkdirs();
                        }


                        // Example: subject 4, year 9, set 2 and cut path "p/fig.png" give
                        // img_path/QuestionPaper/4/9/2/p/fig.png.
                        String cutPath = path.replace("images.sample-host.example/", "");

                        if(!cutPath.contains("%20")){

                        String[] spilitedPath = cutPath.split("/");

                        for (int p = 0; p < spilitedPath.length - 1; p++) {
                            File temp = resolveInside(imageDir, paperIdDirPath, spilitedPath[p]);
                            if (!temp.exists()) {
                                temp.mkdirs();
                            }
                            paperIdDirPath = paperIdDirPath + "/" + spilitedPath[p];
                        }

                        String createImgPath = getImageName(path);
                        File imageFile = resolveInside(imageDir, paperIdDirPath, createImgPath);
                        if (imageFile.createNewFile()) {
                            imageFile.createNewFile();
                        }
                        FileOutputStream fileOutput = new FileOutputStream(imageFile);
                        InputStream inputStream = urlConnection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutput.write(buffer, 0, bufferLength);
                        }
                        fileOutput.close();

                        }
                    }
                } else {
                    // With no images the notification is cancelled, yet "1" is still returned, so
                    // onPostExecute posts the "Downloaded" notification.
                    cancelPaperNotification();
                }
                return "1";
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                cancelPaperNotification();
                Logging.e("exception", "1" + e.getMessage());
                return "Error while downloading record.";
            } catch (IllegalStateException e) {
                e.printStackTrace();
                cancelPaperNotification();
                Logging.e("exception", "2" + e.getMessage());
                return "Error while downloading record.";
            } catch (UnknownHostException e) {
                e.printStackTrace();
                cancelPaperNotification();
                Logging.e("exception", "3" + e.getMessage());
                return "Error while downloading record.";
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                cancelPaperNotification();
                Logging.e("exception", "4" + e.getMessage());
                return "Error while downloading record.";
            } catch (Exception e) {
                e.printStackTrace();
                cancelPaperNotification();
                Logging.e("exception", "5" + e.getMessage());
                return "Error while downloading record.";
            }
        }

        /**
         * The finished notification shows the same breadcrumb as the ongoing one, built from
         * subject name, year and set name.
         */
        @Override
        public void onPostExecute(String result) {
            Bundle resultData = new Bundle();
            boolean success = "1".equals(result);
            resultData.putBoolean("progress",  success);
            receiver.send(UPDATE_PROGRESS, resultData);
            if (success) {
                launchPaperNotification(subjectName,year,paperSetName);
            } else {
                cancelPaperNotification();
            }
        }
    }

    /**
     * Downloads textbook-solution images into
     * img_path/TextBookSolutions/textBookId/chapterId/chapterTopicId, mirroring server folders
     * beneath the topic folder.
     */
    public class DownloadSolutionImageTask extends AsyncTask<String, Void, String> {
        public List<Image> images;
        public ResultReceiver receiver;
        public String textBookId, exerciseName, chapterTopicId, subjectName, chapterName;

        /**
         * Posts the ongoing "solution" notification from the constructor, before the download
         * starts, so the channel exists and notificationManager is set.
         */
        public DownloadSolutionImageTask(List<Image> images, ResultReceiver receiver, String textBookId, String exerciseName, String chapterTopicId, String subjectName, String chapterName) {
            this.images = images;
            this.receiver = receiver;
            this.textBookId = textBookId;
            this.exerciseName = exerciseName;
            this.chapterTopicId = chapterTopicId;
            this.subjectName = subjectName;
            this.chapterName = chapterName;
            updateSolutionNotification(exerciseName, subjectName,chapterName);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... params) {
            try {
                if (images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String path = images.get(i).getImagePath();
                        URL url = new URL("http://" + path);
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setReadTimeout(20000);
                        urlConnection.setConnectTimeout(20000);
                        urlConnection.connect();

                        String mainDirPath = getFilesDir().getPath() + "/" + getString(R.string.img_path);
                        //create file
                        File imageDir = new File(mainDirPath);
                        if (!imageDir.exists()) {
                            imageDir.mkdirs();
                        }
                        File noMediaFile = new File(imageDir, ".nomedia");
                        if (!noMediaFile.exists()) {
                            noMediaFile.createNewFile();
                        }

                        String typeDirPath;

                        typeDirPath = mainDirPath + "/TextBookSolutions";
                        File typeDir = new File(typeDirPath);
                        if (!typeDir.exists()) {
                            typeDir.mkdirs();
                        }
                        String subDirPath = typeDirPath + "/" + textBookId;
                        File subDir = new File(subDirPath);
                        if (!subDir.exists()) {
                            subDir.mkdirs();
                        }
                        // chapterId here resolves to DownloadService.chapterId, because this class
                        // declares none. onHandleIntent sets that field from KEY_CHAPTER_ID before
                        // the task runs.
                        String chapterDirPath = subDirPath + "/" + chapterId;
                        File chapterDir = new File(chapterDirPath);
                        if (!chapterDir.exists()) {
                            chapterDir.mkdirs();
                        }
                        // chapterTopicIdPath is declared per image and then extended by the
                        // mirroring loop, so each image starts again from the topic folder.
                        String chapterTopicIdPath = chapterDirPath + "/" + chapterTopicId;
                        File chapterIdDir = new File(chapterTopicIdPath);
                        if (!chapterIdDir.exists()) {
                            chapterIdDir.mkdirs();
                        }

                        String cutPath = path.replace("images.sample-host.example/", "");

                        if(!cutPath.contains("%20")){


                        String[] spilitedPath = cutPath.split("/");

                        // A segment that escapes the image folder throws from resolveInside and
                        // fails the whole download.
                        for (int p = 0; p < spilitedPath.length - 1; p++) {
                            File temp = resolveInside(imageDir, chapterTopicIdPath, spilitedPath[p]);
                            if (!temp.exists()) {
                                temp.mkdirs();
                            }
                            chapterTopicIdPath = chapterTopicIdPath + "/" + spilitedPath[p];
                        }

                        String createImgPath = getImageName(path);
                        File imageFile = resolveInside(imageDir, chapterTopicIdPath, createImgPath);
                        if (imageFile.createNewFile()) {
                            imageFile.createNewFile();
                        }
                        FileOutputStream fileOutput = new FileOutputStream(imageFile);
                        InputStream inputStream = urlConnection.getInputStream();
                        byte[] buffer = new byte[1024];
                        int bufferLength = 0;
                        while ((bufferLength = inputStream.read(buffer)) > 0) {
                            fileOutput.write(buffer, 0, bufferLength);
                        }
                        fileOutput.close();

                        }
                    }
                } else {
                    // As in the other tasks, an empty list cancels the ongoing notification and
                    // still returns "1".
                    cancelSolutionNotification();
                }
                return "1";
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                cancelSolutionNotification();
                Logging.e("exception", "1" + e.getMessage());
                return "Error while downloading record.";
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Logging.e("exception", "2" + e.getMessage());
                return "Error while downloading record.";
            } catch (UnknownHostException e) {
                e.printStackTrace();
                Logging.e("exception", "3" + e.getMessage());
                return "Error while downloading record.";
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
                Logging.e("exception", "4" + e.getMessage());
                return "Error while downloading record.";
            } catch (Exception e) {
                // Only the first and last catch cancel the notification directly. The others rely
                // on onPostExecute, which cancels for any error string.
                e.printStackTrace();
                Logging.e("exception", "5" + e.getMessage());
                cancelSolutionNotification();
                return "Error while downloading record.";
            }
        }

        /**
         * The finished text orders subject, chapter, exercise, although launchSolutionNotification
         * receives exercise name first.
         */
        @Override
        public void onPostExecute(String result) {
            Bundle resultData = new Bundle();
            boolean success = "1".equals(result);
            resultData.putBoolean("progress",  success);
            receiver.send(UPDATE_PROGRESS, resultData);
            if (success) {
                launchSolutionNotification(exerciseName,subjectName,chapterName);
            } else {
                cancelSolutionNotification();
            }
        }
    }

    /**
     * Fetches the NotificationManager in both branches. On Android O and later it also creates the
     * low-importance "bank" channel; re-creating an existing channel id does not duplicate it, so
     * this can run on every download.
     */
    public void updateBankNotification(String subject, String chapter) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        } else {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            final NotificationChannel notificationChannel = new NotificationChannel("bank", "bank", NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The channel id is passed on every version; below Android O it is ignored.
        NotificationCompat.Builder notification=new NotificationCompat.Builder(this, "bank");
        notification.setContentTitle("Question Bank Downloading...").setContentText(subject + ">" + chapter).setSmallIcon(R.drawable.ic_notification);
        //indeterminate
        notification.setProgress( 0, 0, true);


        // Posted under CANCEL_BANK, so launchBankNotification or cancelBankNotification later acts
        // on this same notification.
        notificationManager.notify(CANCEL_BANK, notification.build());

    }

    /**
     * Same pattern as updateBankNotification, using the "paper" channel and the CANCEL_PAPER id.
     */
    public void updatePaperNotification(String subjectName, String year, String paperSetName) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        } else {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            final NotificationChannel notificationChannel = new NotificationChannel("paper", "paper", NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notification=new NotificationCompat.Builder(this, "paper");
        // setProgress(0, 0, true) shows an indeterminate bar, because the notification is never
        // given the image count.
        notification.setContentTitle("Question Paper Downloading...").setContentText("Paper > " + subjectName + " > " + year + " > " + paperSetName).setSmallIcon(R.drawable.ic_notification);
        notification.setProgress(
                0, 0, true);

        notificationManager.notify(CANCEL_PAPER, notification.build());


    }

    /**
     * Same pattern using the "solution" channel and CANCEL_SOLUTION. Parameters arrive as
     * exercise, subject, chapter, while the text shows subject, chapter, exercise.
     */
    public void updateSolutionNotification(String exerciseName, String subjectName, String chapterName) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        } else {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            final NotificationChannel notificationChannel = new NotificationChannel("solution", "solution", NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notification=new NotificationCompat.Builder(this, "solution");
        notification.setContentTitle("TextBook Solution Downloading...").setContentText( "TextBook Solution > " + subjectName + " > " + chapterName + " > " + exerciseName).setSmallIcon(R.drawable.ic_notification);
        notification.setProgress(
                0, 0, true);

        notificationManager.notify(CANCEL_SOLUTION, notification.build());

    }

    /**
     * Posts through NotificationManagerCompat with the same id and channel as the ongoing
     * notification, so it replaces that notification. On Android O and later it depends on
     * updateBankNotification having created the "bank" channel first.
     */
    private void launchBankNotification( String subject, String chapter) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        NotificationCompat.Builder notification=new NotificationCompat.Builder(this, "bank");
        notification.setSmallIcon(R.drawable.ic_notification);

        // setProgress(0, 0, false) removes the progress bar inherited from the replaced
        // notification.
        notification.setProgress(0, 0, false);

        notification.setContentTitle("Question bank Downloaded");
        notification.setContentText( subject + ">" + chapter);

        // Auto-cancel dismisses the finished notification when the user taps it.
        notification.setAutoCancel(true);
        notificationManager.notify(CANCEL_BANK, notification.build());
    }

    /**
     * Paper counterpart. It shares CANCEL_PAPER and the "paper" channel with
     * updatePaperNotification, so the finished text replaces the ongoing one.
     */
    private void launchPaperNotification(String subjectName, String year, String paperSetName) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        NotificationCompat.Builder notification=new NotificationCompat.Builder(this, "paper");
        notification.setSmallIcon(R.drawable.ic_notification);

        notification.setProgress(0, 0, false);

        notification.setContentTitle("Question Paper Downloaded");
        notification.setContentText( "Paper > " + subjectName + " > " + year + " > " + paperSetName);

        notification.setAutoCancel(true);
        notificationManager.notify(CANCEL_PAPER, notification.build());
    }

    /**
     * Solution counterpart, sharing CANCEL_SOLUTION and the "solution" channel with
     * updateSolutionNotification.
     */
    private void launchSolutionNotification( String exerciseName, String subjectName, String chapterName) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        NotificationCompat.Builder notification=new NotificationCompat.Builder(this, "solution");

        notification.setSmallIcon(R.drawable.ic_notification);

        notification.setProgress(0, 0, false);

        notification.setContentTitle("TextBook Solution Downloaded");
        notification.setContentText("TextBook Solution > " + subjectName + " > " + chapterName + " > " + exerciseName);

        notification.setAutoCancel(true);
        notificationManager.notify(CANCEL_SOLUTION, notification.build());
    }

    // remove notification
    public void cancelBankNotification(){
        // The field stays null until some update method has run. Every task's constructor calls
        // one, so it is set by the time a task reaches this.
        if (notificationManager != null) {
            notificationManager.cancel(CANCEL_BANK);
        }
    }

    /**
     * Same null guard with CANCEL_PAPER. Because the manager field is shared, any earlier update
     * method is enough to make it non-null.
     */
    public void cancelPaperNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(CANCEL_PAPER);
        }
    }

    /**
     * Same null guard with CANCEL_SOLUTION.
     */
    public void cancelSolutionNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(CANCEL_SOLUTION);
        }
    }

    /**
     * Builds parent/child and accepts it only if its canonical path lies below baseDir.
     * Canonicalisation resolves ".." and symbolic links before the comparison. Example: with base
     * /files/img and parent /files/img/ChapterType/5, the child ".." yields /files/img/ChapterType
     * and passes, while a child resolving to /files/other fails.
     */
    private File resolveInside(File baseDir, String parent, String child) throws IOException {
        File file = new File(parent, child);
        // The trailing separator stops a sibling such as /files/img2 from matching /files/img. It
        // also means a result equal to baseDir itself is rejected.
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            // This IOException reaches the task's generic catch, which ends the whole download
            // with the error result.
            throw new IOException("Invalid image path: " + child);
        }
        return file;
    }

    /**
     * Returns the text after the last '/', so "host/a/fig.png" gives "fig.png". A path with no
     * slash returns itself, since lastIndexOf gives -1, and a trailing slash gives an empty name.
     */
    private String getImageName(String path) {
        return path.substring(path.lastIndexOf('/') + 1, path.length());
    }
}
