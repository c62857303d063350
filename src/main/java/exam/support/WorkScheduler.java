/*
 * Holds the context, event store, config and clock used to schedule uploads; the constructor only
 * stores them, without checks.
 */
package exam.support;

import android.content.Context;

/** Schedules the uploads of the event store, by the given config and clock. */
public class WorkScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;
    public final TransportClock clock;

    public WorkScheduler(Context context, EventStore eventStore, SchedulerConfig config, TransportClock clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
        this.clock = clock;
    }
}
