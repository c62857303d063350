/*
 * Fetches the Firebase messaging token, stores it in Preference as the device ID, and then sends
 * the first execute argument, the token, the device model and the Android release to the
 * deviceRegister endpoint. doInBackground only starts the token request and returns an empty
 * string at once. Storing and registering run later in the completion listener, so onPostExecute
 * never sees their outcome.
 */
package com.velvitec.smartstudy.repository.server.asynTask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfdeviceregister.RfDeviceRegister;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.google.firebase.messaging.FirebaseMessaging;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRegister extends AsyncTask<String, Void, String> {

    private String TAG = "apicall";
    private Context context;
    public RfApi apiInterface;
    public Preference preference;

    public DeviceRegister(Context c) {
        context = c;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public String doInBackground(String... params) {
        apiInterface = ApiClient.getClient().create(RfApi.class);
        // The API client and preference are created before the listener is attached because the
        // listener captures both of them.
        preference = Preference.getInstance(context);
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // Without a successful token, nothing is stored and no registration call is
                    // made.
                    if (task.isSuccessful()) {
                        // Store the FCM registration token
                        preference.setDeviceID((String) task.getResult());
                        preference.save(context);
                        System.out.println("devieID...." + (String) task.getResult());

                        String yourMobileNo = params[0];
                        Call<RfDeviceRegister> responseCall = apiInterface.deviceRegister(yourMobileNo, (String) task.getResult(), Build.MODEL, Build.VERSION.RELEASE);

                        // enqueue runs the call asynchronously; the reply body is ignored, and a
                        // failure only cancels the call.
                        responseCall.enqueue(new Callback<RfDeviceRegister>() {
                            @Override
                            public void onResponse(Call<RfDeviceRegister> call, Response<RfDeviceRegister> r) {
                            }

                            @Override
                            public void onFailure(Call<RfDeviceRegister> call, Throwable e) {
                                call.cancel();
                            }
                        });

                    }
                });


        return "";
    }
}
