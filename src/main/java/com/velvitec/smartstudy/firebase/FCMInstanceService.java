/*
 * Re-registers the device whenever Firebase issues a new messaging token: it starts a
 * DeviceRegister task with the application context, passing the header stored in Preference rather
 * than the token itself.
 */
package com.velvitec.smartstudy.firebase;

import android.annotation.SuppressLint;

import com.velvitec.smartstudy.repository.server.asynTask.DeviceRegister;
import com.velvitec.smartstudy.utility.Logging;
import com.velvitec.smartstudy.utility.Preference;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FCMInstanceService extends FirebaseMessagingService {
    public FCMInstanceService() {
    }

    @SuppressLint("WrongThread")
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Logging.d("FCMInstanceService", "onTokenRefresh called");
        Preference pref = Preference.getInstance(getApplicationContext());
        new DeviceRegister(getApplicationContext()).execute(pref.getHeader());
    }
}
