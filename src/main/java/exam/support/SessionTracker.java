package exam.support;

import android.os.Bundle;

/**
 * Starts a new app session (numbered "_sno", id "_sid", event "_s") when the last one timed out.
 */
public final class SessionTracker {
    public final EngagementController controller;

    public SessionTracker(EngagementController controller) {
        this.controller = controller;
    }

    public final void checkSession() {
        controller.checkOnWorkerThread();
        long now = controller.instance.getClock().currentTimeMillis();
        // Expiry is judged against the clock's current time.
        if (controller.instance.getPreferenceStore().isSessionExpired(now)) {
            startSession(now, false);
        }
    }

    /** With extend, a session that has not timed out is kept and only its activity time moves on. */
    public final void startSession(long timestamp, boolean extend) {
        controller.checkOnWorkerThread();
        PreferencesHelper preferences = controller.instance.getPreferenceStore();
        // Worked out before the start time is overwritten. A stored start of 0 means no session
        // has begun.
        boolean active = preferences.sessionStartTime.get() != 0L && !preferences.isSessionExpired(timestamp);
        // The start time moves on even when the session is kept.
        preferences.sessionStartTime.set(timestamp);
        if (extend && active) {
            return;
        }
        // The id is in seconds. Example: 12345678 ms gives 12345.
        long sessionId = timestamp / 1000L;
        // When the stored number is 0, the first session is numbered 1.
        long sessionNumber = preferences.sessionNumber.get() + 1L;
        preferences.sessionNumber.set(sessionNumber);
        MeasurementService service = controller.instance.getLifecycleHelper();
        service.setUserProperty("auto", "_sid", sessionId, timestamp);
        service.setUserProperty("auto", "_sno", sessionNumber, timestamp);
        Bundle params = new Bundle();
        params.putLong("_sid", sessionId);
        service.logInternalEvent("auto", "_s", timestamp, params);
    }
}
