package com.velvitec.smartstudy.utility;

import android.util.Log;

/**
 * Screen and event tracking. Each hit is written to the log under the tag "AnalyticsUtil".
 */
public class AnalyticsUtil {

    private static final String TAG = "AnalyticsUtil";
    private static AnalyticsUtil instance;

    private AnalyticsUtil() {
    }

    public static synchronized AnalyticsUtil getInstance() {
        if (instance == null) {
            instance = new AnalyticsUtil();
        }
        return instance;
    }

    public void trackScreenView(String screenName) {
        Log.d(TAG, "screen: " + screenName);
    }

    public void trackEvent(String category, String action, String label) {
        Log.d(TAG, "event: " + category + " / " + action + (label != null ? " / " + label : ""));
    }
}
