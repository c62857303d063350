/*
 * When run, passes a new DelayedCallback built from this object to the worker of the task runner
 * reached through the owner's controller, so that callback can read startMillis and delayMillis.
 */
package exam.support;

public final class DelayedRunnable implements Runnable {

    public final SessionTracker owner;

    public final long startMillis;
    public final long delayMillis;

    public DelayedRunnable(SessionTracker owner, long startMillis, long delayMillis) {
        this.owner = owner;
        this.startMillis = startMillis;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        owner
           .controller
           .instance
           .getTaskRunner()
           .runOnWorker(new DelayedCallback(this));
    }
}
