package exam.support;

import android.os.Bundle;

/**
 * Counts the time since the last engagement mark (elapsed realtime) and logs it as an "_e" event.
 */
public final class EngagementStorage {
    public final EngagementController controller;
    public long lastTimestamp;

    public EngagementStorage(EngagementController controller) {
        this.controller = controller;
        // Counting starts at construction, so the first event covers the time since then.
        this.lastTimestamp = controller.instance.getClock().elapsedRealtime();
    }

    /** Starts counting afresh, so time before a reset is not reported. */
    public final void clear() {
        lastTimestamp = controller.instance.getClock().elapsedRealtime();
    }

    /**
     * Logs the time since the last mark as "_e" with "_et"; under a second only when force is set.
     * With reset the mark moves to now. Returns whether an event was logged.
     */
    public final boolean recordEngagement(boolean force, boolean reset, long now) {
        controller.checkOnWorkerThread();
        // now must be elapsed realtime too; e.g. mark 5000 and now 5600 give 600 ms, skipped
        // unless forced.
        long elapsed = now - lastTimestamp;
        if (!force && elapsed < 1000L) {
            controller.instance.getLogger().getVerbose().log("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
            return false;
        }
        // Without reset, a later call counts again from the same mark.
        if (reset) {
            lastTimestamp = now;
        }
        Bundle params = new Bundle();
        params.putLong("_et", elapsed);
        MeasurementUtils.putSessionParams(controller.instance.getTaskExecutor().getCurrentSession(false), params, true);
        controller.instance.getLifecycleHelper().logAutoEvent("auto", "_e", params);
        return true;
    }
}
