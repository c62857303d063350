/*
 * Reports read notifications to the server. doInBackground takes a JSON string of unread message
 * IDs from NotificationDBController, posts it as the request body and reads the whole reply into a
 * string. When the reply's FormResult.EntryStatus is true, it calls updateAllNotificationStatus on
 * the same controller. All the work happens in doInBackground; the string arguments and the
 * returned result are not used by the other callbacks.
 */
package com.velvitec.smartstudy.repository.server.asynTask;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.os.AsyncTask;

import com.velvitec.smartstudy.database.NotificationDBController;
import com.velvitec.smartstudy.utility.Logging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class NotificationReadTask extends AsyncTask<String, Integer, String> {


    public Context context;

    public NotificationReadTask(Context context) {
        this.context = context;
    }

    /**
     * Reads the stream line by line until readLine returns null and appends a newline to each
     * line, so a body "a\r\nb" comes back as "a\nb\n". An IOException stops reading and returns
     * what was collected so far, and the stream is closed in every case.
     */
    public static String convertStreamToString(java.io.InputStream is) {
        String line = "";
        StringBuilder total = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));

        try {
            while ((line = reader
                    .readLine()) != null) {
                // Процесс добавления нескольких строк
                // ввода к одной
                String Result = line + "\n";

                total.append(Result);
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                is.close();

            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return total.toString();

    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);


    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public String doInBackground(String... strings) {

        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost request = new HttpPost(Urls.of("https://api.learnhub.example/api/Notification/NotificationReadMark"));
            String jsonString = NotificationDBController.getInstance(context).getUnreadNotificationMsgId();

            request.setEntity(new StringEntity(jsonString));
            request.setHeader("Accept", "application/json");
            request.setHeader("Content-type", "application/json");
            HttpResponse response = httpclient.execute(request);

            InputStream is = response.getEntity().getContent();
            String Result = NotificationReadTask.convertStreamToString(is);

            Logging.d("apicall", "response->" + Result);

            JSONObject jsonObject = new JSONObject(Result);

            // getJSONObject and getBoolean throw when the key is missing or has the wrong type,
            // which sends control to the catch below. The local update therefore happens only on
            // an explicit true.
            JSONObject jsonObject1 = jsonObject.getJSONObject("FormResult");
            boolean EntryStatus = jsonObject1.getBoolean("EntryStatus");

            if (EntryStatus) {
                NotificationDBController.getInstance(context).updateAllNotificationStatus();
            }

            return Result.toString();
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
                return "";
            } catch (Exception e) {
                e.printStackTrace();
                return "Error while downloadin record.";
            }
        }
    }
}
