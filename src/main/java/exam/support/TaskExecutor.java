package exam.support;

import android.os.Bundle;

/**
 * The manager's component that runs session work on the worker.
 */
public final class TaskExecutor extends MeasurementComponent {
    public TaskExecutor(MeasurementManager manager) {
        super(manager);
    }

    /** The screen the app shows now and the one before; null until a screen view is logged. */
    public volatile SessionInfo currentSession;
    public volatile SessionInfo previousSession;

    public final SessionInfo getActiveSession() {
        return currentSession;
    }

    /** The current screen; with fallBack the previous one when there is no current screen. */
    public final SessionInfo getCurrentSession(boolean fallBack) {
        SessionInfo session = currentSession;
        // Example: with no current screen, fallBack true gives the previous screen and fallBack
        // false gives null.
        return session != null || !fallBack ? session : previousSession;
    }

    /** Makes the screen named in params ("screen_name", "screen_class") current and logs it as "_vs". */
    public final void addScreenView(Bundle params, long timestamp) {
        String screenClass = params.getString("screen_class");
        // A missing screen class is logged as "Activity". Each view gets a new random long from
        // the secure random.
        SessionInfo session = new SessionInfo(params.getString("screen_name"), screenClass == null ? "Activity" : screenClass,
                manager.getMeasurementUtils().getSecureRandom().nextLong());
        // Shifted before replacing, so the screen being left becomes previous. The two volatile
        // writes are separate, so a reader may see one without the other.
        previousSession = currentSession;
        currentSession = session;
        // A copy, so the session params are not written into the caller's bundle.
        Bundle viewParams = new Bundle(params);
        MeasurementUtils.putSessionParams(session, viewParams, true);
        manager.getLifecycleHelper().dispatchEvent("auto", "_vs", timestamp, viewParams, false, true, true, null);
    }
}
