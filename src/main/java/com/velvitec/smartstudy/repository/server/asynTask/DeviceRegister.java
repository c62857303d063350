package com.velvitec.smartstudy.repository.server.asynTask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.velvitec.smartstudy.repository.ApiClient;
import com.velvitec.smartstudy.repository.pojo.rfdeviceregister.RfDeviceRegister;
import com.velvitec.smartstudy.repository.server.rf.RfApi;
import com.velvitec.smartstudy.utility.Preference;
import com.google.firebase.messaging.FirebaseMessaging;

import exam.support.en;
import exam.support.kn;
import exam.support.r62;

/**
 * Registers this device's messaging token with the server, keyed by the mobile number passed as
 * the first parameter.
 */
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
        apiInterface = ApiClient.getClient().new__3(RfApi.class);
        preference = Preference.getInstance(context);
        // The token arrives asynchronously, so doInBackground returns before registration happens;
        // the returned empty string carries no result.
        FirebaseMessaging.getInstance().getToken()
                .if__3(task -> {
                    // On failure nothing is stored or sent, and there is no retry here.
                    if (task.while__2()) {
                        // Store the FCM registration token
                        preference.setDeviceID((String) task.const__2());
                        preference.save(context);
                        System.out.println("devieID...." + (String) task.const__2());

                        // params[0] must be present, otherwise this throws inside the listener.
                        String yourMobileNo = params[0];
                        en<RfDeviceRegister> responseCall = apiInterface.deviceRegister(yourMobileNo, (String) task.const__2(), Build.MODEL, Build.VERSION.RELEASE);

                        responseCall.Q(new kn<RfDeviceRegister>() {
                            @Override
                            public void onResponse(en<RfDeviceRegister> call, r62<RfDeviceRegister> r) {
                            }

                            @Override
                            public void onFailure(en<RfDeviceRegister> call, Throwable e) {
                                call.cancel();
                            }
                        });

                    }
                });


        return "";
    }
}
