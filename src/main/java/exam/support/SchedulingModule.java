/*
 * A factory method that passes its four arguments straight to a new WorkScheduler on every call.
 */
package exam.support;

import android.content.Context;

/** Builds the upload scheduler. */
public final class SchedulingModule {
    public static WorkScheduler workScheduler(Context context, EventStore eventStore, SchedulerConfig config,
            TransportClock clock) {
        return new WorkScheduler(context, eventStore, config, clock);
    }
}
