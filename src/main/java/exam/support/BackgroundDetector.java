/*
 * Runs every registered listener on a scheduled executor five seconds after a request, and lets a
 * caller cancel a pending run. scheduleDetection arms the delayed task only while enabled is true
 * and firstCheck is false; it then sets firstCheck, so later calls do nothing until cancel clears
 * the flag again. Because firstCheck starts true, nothing is scheduled before cancel has run once.
 * The task clears pendingDetection and then notifies listeners on the executor's thread.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class BackgroundDetector {
    public final List<Listener> listeners = new ArrayList<>();
    public volatile boolean enabled = true;
    public final AtomicReference<ScheduledFuture<?>> pendingDetection = new AtomicReference<>();
    public boolean firstCheck = true;
    public final ScheduledExecutorService executor;

    public BackgroundDetector(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public static void runDetection(BackgroundDetector c) {
        c.notifyListeners();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public final void notifyListeners() {
        for (Listener listener : this.listeners) {
            listener.onDetectionComplete();
        }
    }

    public void scheduleDetection() {
        if (!this.enabled || this.firstCheck) {
            return;
        }
        this.firstCheck = true;
        try {
            this.pendingDetection.compareAndSet(null, this.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    // Cleared before listeners run, so a cancel arriving during notification gets
                    // null and leaves the finished future alone.
                    BackgroundDetector.this.pendingDetection.set(null);
                    runDetection(BackgroundDetector.this);
                }
            }, 5000L, TimeUnit.MILLISECONDS));
        } catch (RejectedExecutionException e) {
            LoggerHolder.getLogger().error("Answers", "Failed to schedule background detector", e);
        }
    }

    public void cancel() {
        this.firstCheck = false;
        Future<?> pending = this.pendingDetection.getAndSet(null);
        if (pending != null) {
            // Passing false lets a run already under way finish its listener calls rather than
            // interrupting it.
            pending.cancel(false);
        }
    }

    public interface Listener {
        void onDetectionComplete();
    }
}
