/*
 * Holds a MeasurementManager and lets callers start and stop that manager's task runner through
 * this object.
 */
package exam.support;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

import org.checkerframework.dataflow.qual.Pure;

public class ComponentHolder implements ComponentAccessor {
    public final MeasurementManager instance;

    public ComponentHolder(MeasurementManager component) {
        // The component is checked before it is stored because start and stop dereference instance
        // with no null check of their own.
        Preconditions2.checkNotNull(component);
        this.instance = component;
    }

    @Pure
    @Override
    public final ComponentRegistry getRegistry() {
        throw null;
    }

    public void start() {
        // The task runner is fetched from the manager on every call rather than cached here.
        instance.getTaskRunner().start();
    }

    public void stop() {
        instance.getTaskRunner().stop();
    }

    @Pure
    @Override
    public final AsyncLogger getLogger() {
        throw null;
    }

    @Pure
    @Override
    public final Clock getClock() {
        throw null;
    }

    @Pure
    @Override
    public final Scheduler getTaskRunner() {
        throw null;
    }

    @Pure
    @Override
    public final Context getContext() {
        throw null;
    }
}
