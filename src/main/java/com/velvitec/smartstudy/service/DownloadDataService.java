/*
 * Works through a download queue kept by DownloadDataDBController. onHandleIntent takes rows from
 * getData one at a time. For each row, getTargetFile picks the local file and download fetches the
 * row's URL into it. The row's path is then replaced with that file, the row is handed to
 * deleteData, and sendResult tells the optional receiver. The static serviceActive flag is the
 * only state shared outside a run. It stays 1 from the start of onHandleIntent until the run ends,
 * however the run ends.
 */
package com.velvitec.smartstudy.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.velvitec.smartstudy.R;
import com.velvitec.smartstudy.database.DownloadDataDBController;
import com.velvitec.smartstudy.model.DownloadDataModel;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Urls;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Works through the tblDownloadData queue one row at a time: downloads the row's URL to the file
 * the screens open for its type, then DownloadDataDBController.deleteData marks it downloaded and
 * broadcasts "com.aa.D". A failed download drains the queue (every queued item back to status 0).
 * serviceActive is 1 while the queue is being worked.
 */
public class DownloadDataService extends IntentService {

    /**
     * Static, so it is shared by every instance and can be read without a reference to the
     * service; the finally block in onHandleIntent puts it back to 0 even when an exception
     * escapes.
     */
    public static int serviceActive = 0;

    public DownloadDataService() {
        super("DownloadDataService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent, or one without a "receiver" extra, leaves receiver null, and sendResult
        // then does nothing for this run.
        ResultReceiver receiver = intent != null ? (ResultReceiver) intent.getParcelableExtra("receiver") : null;
        DownloadDataDBController controller = DownloadDataDBController.getInstance(this);
        serviceActive = 1;
        try {
            DownloadDataModel model = controller.getData();
            // getData must return a model rather than null; a model whose id is null ends the
            // loop.
            while (model.getId() != null) {
                File file = getTargetFile(model);
                // An unknown type, which gives a null file, and a failed download are handled
                // alike: getAllData is called and the run stops, so no later row is tried.
                if (file == null || !download(model.getDownloadPath(), file)) {
                    controller.getAllData();
                    break;
                }
                // The URL is replaced by the local absolute path before deleteData and sendResult,
                // so both see the file location.
                model.setDownloadPath(file.getAbsolutePath());
                controller.deleteData(model);
                sendResult(receiver, model);
                DownloadDataModel next = controller.getData();
                // A row counts as the same only when both id and type match, so the same id under
                // another type is treated as a new row.
                if (model.getId().equals(next.getId()) && model.getType().equals(next.getType())) {
                    // The row could not be removed; stop rather than fetch it again.
                    break;
                }
                model = next;
            }
        } finally {
            // Runs on every exit, including a RuntimeException from the controller.
            serviceActive = 0;
        }
    }

    /**
     * The local file each screen looks for, under files/<img_path>/.
     */
    private File getTargetFile(DownloadDataModel model) {
        // Every target lives under the app's private files directory, in the folder named by the
        // img_path string resource.
        String root = getFilesDir().getPath() + "/" + getString(R.string.img_path);
        String id = model.getId();
        File file;
        if (Constant.TYPE_TEXTBOOK.equals(model.getType())) {
            file = new File(root + "/textbooks", "TextBook_" + id + ".pdf");
        } else if (Constant.TYPE_SYLLABUS.equals(model.getType())) {
            file = new File(root + "/syllabus", "Syllabus_" + id + ".pdf");
        } else if (Constant.TYPE_PAPER.equals(model.getType())) {
            // Each paper gets its own folder named after its id: id 12 gives Paper/12/12.pdf.
            file = new File(root + "/Paper/" + id, id + ".pdf");
        } else if (Constant.TOPPER_ANS_PDF.equals(model.getType()) || Constant.TOPPER_ANS_PDF_SAMPLE.equals(model.getType())) {
            // Both topper answer types map to the same name, so the two types with one id share
            // one file, e.g. samplePaper/7ans.pdf.
            file = new File(root + "/samplePaper", id + "ans.pdf");
        } else {
            return null;
        }
        // The mkdirs result is not checked; if the folder cannot be made, opening the stream in
        // download throws and the item fails.
        file.getParentFile().mkdirs();
        return file;
    }

    private boolean download(String fileUrl, File target) {
        // Data goes to "<target>.part" first, so the target name only appears once the whole body
        // has been written.
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            // Urls.of may send the request to a base set as a system property; otherwise the URL
            // is used as written.
            connection = (HttpURLConnection) new URL(Urls.of(fileUrl)).openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // Any status other than 200 fails the item before any file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream is = connection.getInputStream();
                 FileOutputStream fos = new FileOutputStream(part)) {
                byte[] buffer = new byte[4096];
                int len;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // len bytes just read.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
            }
            // The target only appears if the rename succeeds, and the rename result is the
            // method's result.
            return part.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the partial .part file is removed, so a later run starts from an
            // empty file.
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for a non-200 status.
                connection.disconnect();
            }
        }
    }

    /**
     * Tells the study screen's receiver about a finished syllabus or textbook, as the single-file
     * services do.
     */
    private void sendResult(ResultReceiver receiver, DownloadDataModel model) {
        // Without a receiver, finished items are recorded in the database only.
        if (receiver == null) {
            return;
        }
        Bundle resultData = new Bundle();
        resultData.putBoolean("progress", true);
        resultData.putString("pdfpath", model.getDownloadPath());
        // Only syllabus and textbook rows send a message; paper and topper answer rows send
        // nothing. The id goes under "subjectid" or "textbookid" to match the type.
        if (Constant.TYPE_SYLLABUS.equals(model.getType())) {
            resultData.putString("subjectid", model.getId());
            receiver.send(SyllabusDownloadService.UPDATE_PROGRESS, resultData);
        } else if (Constant.TYPE_TEXTBOOK.equals(model.getType())) {
            resultData.putString("textbookid", model.getId());
            receiver.send(TextBookDownloadService.UPDATE_TB_PROGRESS, resultData);
        }
    }
}
