/*
 * Runs a delayed post's action on the worker thread: a call on the main thread only reposts this
 * runnable to the worker, and the post's scheduled time is reset to 0 before the action runs.
 */
package exam.support;

import android.os.Looper;

/**
 * Runs a delayed post's action on the worker thread once its time has come.
 */
public final class DelayedPostRunnable implements Runnable {
    public final DelayedPost post;
    public final ComponentAccessor environment;

    public DelayedPostRunnable(DelayedPost post, ComponentAccessor environment) {
        this.post = post;
        this.environment = environment;
    }

    @Override
    public final void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            environment.getTaskRunner().runOnWorker(this);
            return;
        }
        // Read before the reset, so the action runs only if the post was scheduled when this ran.
        boolean scheduled = post.isScheduled();
        DelayedPost.clearScheduledTime(post, 0L);
        if (scheduled) {
            post.runAction();
        }
    }
}
