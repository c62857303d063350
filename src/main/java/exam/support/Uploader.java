/*
 * Holds the collaborators an upload run needs: the backend registry, event store, scheduler,
 * executor, synchronization guard, metrics store and two clocks. The constructor only stores its
 * arguments, without null checks, and every field is final.
 */
package exam.support;

import android.content.Context;

import java.util.concurrent.Executor;

/** Uploads stored events to their backends, with the parts it is built from. */
public class Uploader {
    public final Context context;
    public final BackendRegistry backends;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final Executor executor;
    public final SynchronizationGuard guard;
    /**
     * wallClock and uptimeClock share one type, so swapping the two arguments still compiles.
     */
    public final TransportClock wallClock;
    public final TransportClock uptimeClock;
    public final ClientHealthMetricsStore metrics;

    public Uploader(Context context, BackendRegistry backends, EventStore eventStore, WorkScheduler scheduler,
            Executor executor, SynchronizationGuard guard, TransportClock wallClock, TransportClock uptimeClock,
            ClientHealthMetricsStore metrics) {
        this.context = context;
        this.backends = backends;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.guard = guard;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.metrics = metrics;
    }
}
