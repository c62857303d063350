package exam.support;

import android.os.Bundle;

/**
 * Runs on the measurement worker once the app went to the background: logs the engagement time
 * up to then and the "_ab" event.
 */
public final class DelayedCallback implements Runnable {
    public final DelayedRunnable task;

    public DelayedCallback(DelayedRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        EngagementController controller = task.owner.controller;
        controller.checkOnWorkerThread();
        controller.instance.getLogger().getVerbose().log("Application going to the background");
        // force and reset are false, so under a second nothing is logged and the mark stays;
        // delayMillis is passed as the current time.
        controller.storage.recordEngagement(false, false, task.delayMillis);
        controller.instance.getLifecycleHelper().logInternalEvent("auto", "_ab", task.startMillis, new Bundle());
    }
}
