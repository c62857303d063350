package exam.support;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * What a measurement component reaches through its manager: context, clock, logger and worker.
 */
public interface ComponentAccessor {
    /**
     * Besides the context, clock, logger and worker, components also reach a registry.
     */
    ComponentRegistry getRegistry();

    Context getContext();

    Clock getClock();

    AsyncLogger getLogger();

    Scheduler getTaskRunner();
}
