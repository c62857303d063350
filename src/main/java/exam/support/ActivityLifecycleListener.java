/*
 * Notes which activity is in the foreground. It records the resumed activity's class name and
 * clears it on pause. All other lifecycle callbacks do nothing.
 */
package exam.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the app's activities for the measurement service: notes the resumed one.
 */
public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public final MeasurementService service;
    /**
     * Volatile, so other threads reading it see the latest value without extra locking.
     */
    public volatile String currentActivity;

    public ActivityLifecycleListener(MeasurementService service) {
        this.service = service;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // getCanonicalName is null for anonymous or local activity classes, so such an activity
        // leaves the field null even while resumed.
        currentActivity = activity.getClass().getCanonicalName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cleared on pause, so between one activity pausing and the next resuming the field is
        // null.
        currentActivity = null;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
