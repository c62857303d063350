/*
 * Fetches the download details of one paper set in the background and hands back a file URL.
 * onHandleIntent reads a bearer token, the paper set ID and name, and a ResultReceiver from the
 * intent extras, then starts an AsyncTask with the three strings. The task posts to the paper
 * image endpoint off the main thread. When it completes, Gson parses the body into
 * RfPaperDownload, and the ID and file URL of the last listed entry go to the receiver with
 * RESULT_OK.
 */
package com.velvitec.smartstudy.presentation.dashboard.practicefragment.solvedpapers.paperset.quessolvedpaper.solvedquesgrid;

import com.velvitec.smartstudy.utility.Urls;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.LstResult;
import com.velvitec.smartstudy.repository.pojo.rfpaperdownload.RfPaperDownload;
import com.velvitec.smartstudy.utility.Constant;
import com.velvitec.smartstudy.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadPaper extends IntentService {

    /**
     * Filled from the intent extras. When an intent has no extras they keep their earlier values,
     * which are null for the first intent.
     */
    public ResultReceiver receiver;
    public String paperSetID;
    public String paperSetName;
    public String header;

    public DownloadPaper() {
        super("DownloadPaper");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        BaseBundle args = intent.getExtras();
        if (args != null) {
            header = args.getString("header");
            paperSetID = args.getString("paperSetID");
            paperSetName = args.getString("paperSetName");
            receiver = intent.getParcelableExtra("receiver");
        }
        try {
            // The task gets the strings as constructor arguments, so its own fields are not
            // changed when a later intent resets the service fields.
            new downloadPaper(header, paperSetID, paperSetName).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner rather than static, so onPostExecute can reach the service's receiver. Its three
     * string fields shadow the service fields of the same names.
     */
    public class downloadPaper extends AsyncTask<String, Void, String> {

        public Context context;
        public String paperSetID, paperSetName, header;

        public downloadPaper(String header, String paperSetID, String paperSetName) {
            this.header = header;
            this.paperSetID = paperSetID;
            this.paperSetName = paperSetName;
        }

        @Override
        public String doInBackground(String... params) {

            String response = "";
            try {
                // The paper set ID is appended as the query value, so ID 42 gives an address
                // ending in PaperSetID=42.
                HttpPost httppost = new HttpPost(Urls.of("https://srv.papers.example/api/QuestionPaper/GetPaperSetImage?PaperSetID=") + paperSetID);
                httppost.addHeader("Authorization", "Bearer " + header);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse httpResponse;
                httpResponse = httpclient.execute(httppost);
                InputStream inputStream = httpResponse.getEntity().getContent();
                // an unauthorized response leaves the result empty
                if (httpResponse.getStatusLine().getStatusCode() != 401) {
                    response = (Utility.convertStreamToString(inputStream));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Stays empty after an IOException or a 401. Gson parses an empty string to null, so
            // no result is sent.
            return response;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            Gson gson = new Gson();
            RfPaperDownload response = null;
            try {
                response = gson.fromJson(result, RfPaperDownload.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
            // The null check comes first so a failed parse never reaches getFormResult. A false
            // entry status also sends nothing.
            if (response != null && response.getFormResult().getEntryStatus()) {
                List<LstResult> lstPaperData = response.getLstResult();
                // Each entry overwrites both fields, so only the last one is kept: with entries
                // for IDs 7 and 9 the receiver gets 9. An empty list sends the incoming ID and
                // name unchanged.
                for (LstResult res : lstPaperData) {
                    paperSetID = res.getPaperSetID();
                    String filename = res.getFileNameID();

                    // From here paperSetName holds a URL made of the portal base, the upload
                    // folder, the ID, a slash and the file name.
                    paperSetName = Urls.of("https://portal.papers.example") + Constant.UPLOAD_PAPER_SET + paperSetID + "/" + filename;
                }
                // The receiver gets the paper set ID and the file URL under the keys they came in.
                if (receiver != null) {
                    Bundle resultData = new Bundle();
                    resultData.putString("paperSetID", paperSetID);
                    resultData.putString("paperSetName", paperSetName);
                    receiver.send(Activity.RESULT_OK, resultData);
                }
            }
        }
    }
}
