/*
 * Posts a JSON body, given as the first execute argument, to the swipe question sync endpoint.
 * After the reply arrives, it clears the stored question counts through QuestionCountDBController
 * when the reply's FormResult.EntryStatus is true. The reply is parsed in onPostExecute on the
 * main thread, so doInBackground only does the POST and returns the raw text.
 */
package com.velvitec.smartstudy.repository.server.asynTask;

import com.velvitec.smartstudy.utility.Urls;

import android.content.Context;
import android.os.AsyncTask;

import com.velvitec.smartstudy.database.QuestionCountDBController;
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

public class QuestionSwipeCountTask extends AsyncTask<String, Integer, String> {


    public Context context;

    public QuestionSwipeCountTask(Context context) {
        this.context = context;
    }

    /**
     * Uses the same line-joining reader as NotificationReadTask: each line gets a newline
     * appended, an IOException ends reading early, and the stream is closed in the finally block.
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
        Logging.d("QuestionSwipeCountTask", "response->" + result);

        // Any parse failure, a missing FormResult or EntryStatus key, or a null result is caught
        // and printed, and the stored counts are then kept.
        try {
            JSONObject jsonObject = new JSONObject(result);

            JSONObject jsonObject1 = jsonObject.getJSONObject("FormResult");
            boolean EntryStatus = jsonObject1.getBoolean("EntryStatus");
            if (EntryStatus) {
                QuestionCountDBController.getInstance(context).deleteQuestionCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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

        // strings[0] must be present; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException, which the catch below turns into its message.
        try {
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost request = new HttpPost(Urls.of("https://api.learnhub.example/api/BoardQuestionBank/SwipeQuestionDownSync"));
            Logging.d("QuestionSwipeCountTask", strings[0]);
            request.setEntity(new StringEntity(strings[0]));
            request.setHeader("Accept", "application/json");
            request.setHeader("Content-type", "application/json");
            HttpResponse response = httpclient.execute(request);

            InputStream is = response.getEntity().getContent();
            String Result = convertStreamToString(is);

            return Result.toString();
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
                return ex.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }
        }
    }
}
