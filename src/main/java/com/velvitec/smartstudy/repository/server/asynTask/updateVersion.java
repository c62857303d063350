/*
 * Asks the server for application version data with a synchronous Retrofit call on the background
 * thread. Then, on the main thread, it writes the reported version number into PreferenceHelper
 * and raises the version flag. onPreExecute must run before onPostExecute because it creates the
 * PreferenceHelper used there, and AsyncTask keeps that order when started with execute.
 */
package com.velvitec.smartstudy.repository.server.asynTask;

import android.content.Context;
import android.os.AsyncTask;

import com.velvitec.smartstudy.repository.pojo.rfcheckupdate.LstApplicationVersion;
import com.velvitec.smartstudy.repository.pojo.rfcheckupdate.RfCheckForUpdate;
import com.velvitec.smartstudy.repository.server.rf.RfClient;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.PreferenceHelper;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;

public class updateVersion extends AsyncTask<RfCheckForUpdate, Void, RfCheckForUpdate> {

    private final String TAG = "apiCall";
    private Context context;
    private PreferenceHelper preferenceHelper;

    public updateVersion(Context context) {
        this.context = context;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        //Create PreferenceHelper Instance
        preferenceHelper = PreferenceHelper.getInstance(context);
    }

    @Override
    public RfCheckForUpdate doInBackground(RfCheckForUpdate... params) {
        // Stays null on an HTTP error status or an IOException, which makes onPostExecute do
        // nothing.
        RfCheckForUpdate response = null;
        //Make network call
        Call<RfCheckForUpdate> responseCall = RfClient.getRfApi().updateVersion();

        try {
            //Make a synchronous network call on a background thread
            Response<RfCheckForUpdate> response2 = responseCall.execute();

            Logging.d(TAG, " updateVersion " + response2.toString());

            // isSuccessful covers 2xx status codes, and body() can still be null for an empty
            // reply.
            if (response2.isSuccessful()) {
                response = response2.body();
                Logging.d(TAG, " updateVersion " + new Gson().toJson(response));
            } else {
                Logging.d(TAG, " updateVersion observableFailed");
            }
        } catch (IOException e) {
            Logging.d(TAG, " updateVersion " + e.getMessage());
        }
        return response;
    }

    @Override
    public void onPostExecute(RfCheckForUpdate result) {
        if (result != null) {
            if (result.getFormResult().getEntryStatus()) {
                // Each entry overwrites the stored number, so with versions 5 then 7 the
                // preference ends at 7. An empty list writes nothing and leaves the flag
                // unchanged.
                for (LstApplicationVersion version : result.getLstApplicationVersion()) {
                    int ver = version.getApplicationVersionNumber();
                    preferenceHelper.setVersionNumber(ver);
                    preferenceHelper.setVersionFlag(true);
                }
            }
        }
    }
}
