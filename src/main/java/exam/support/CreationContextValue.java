/*
 * Concrete holder for the four values. It rejects nulls when built and compares by value against
 * any CreationContext, not only this class.
 */
package exam.support;

import android.content.Context;

/** The value class behind CreationContext: four properties, compared by value. */
final class CreationContextValue extends CreationContext {
    private final Context context;
    private final TransportClock wallClock;
    private final TransportClock monotonicClock;
    private final String backendName;

    CreationContextValue(Context context, TransportClock wallClock, TransportClock monotonicClock, String backendName) {
        // One combined check, so the message does not say which property was null. Because no
        // field can be null afterwards, equals and hashCode call methods on the fields without
        // checks.
        if (context == null || wallClock == null || monotonicClock == null || backendName == null) {
            throw new NullPointerException("Null property");
        }
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public TransportClock getWallClock() {
        return wallClock;
    }

    @Override
    public TransportClock getMonotonicClock() {
        return monotonicClock;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }

    @Override
    public boolean equals(Object o) {
        // Any CreationContext can be compared, and the other object's values are read through its
        // getters.
        if (!(o instanceof CreationContext)) {
            return false;
        }
        CreationContext that = (CreationContext) o;
        return context.equals(that.getContext()) && wallClock.equals(that.getWallClock())
                && monotonicClock.equals(that.getMonotonicClock()) && backendName.equals(that.getBackendName());
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 1000003 and XOR: ((h(context)*k ^ h(wall))*k ^
        // h(mono))*k ^ h(name). Int overflow wraps, and equal objects give equal hashes.
        return ((((context.hashCode() * 1000003) ^ wallClock.hashCode()) * 1000003 ^ monotonicClock.hashCode()) * 1000003) ^ backendName.hashCode();
    }
}
