package exam.support;

import android.content.Context;

import org.checkerframework.dataflow.qual.Pure;

public class ComponentHolder implements ComponentAccessor {
    public final MeasurementManager component;

    public ComponentHolder(MeasurementManager component) {
        // Rejects null up front so start and stop can dereference the component freely.
        Preconditions2.checkNotNull(component);
        this.component = component;
    }

    @Pure
    @Override
    public final ComponentRegistry getRegistry() {
        // These accessors throw on every call and cannot be used through this holder.
        throw null;
    }

    public void start() {
        component.getScheduler().start();
    }

    public void stop() {
        component.getScheduler().stop();
    }

    @Pure
    @Override
    public final Logger getLogger() {
        throw null;
    }

    @Pure
    @Override
    public final AsyncLogger getClock() {
        throw null;
    }

    @Pure
    @Override
    public final Scheduler getBinding() {
        throw null;
    }

    @Pure
    @Override
    public final Context getContext() {
        throw null;
    }
}
