/*
 * Immutable bundle of an Android Context, a wall clock, a monotonic clock and a backend name.
 * create is the only factory. It builds a CreationContextValue, which rejects null for any of the
 * four.
 */
package exam.support;

import android.content.Context;

import com.google.auto.value.AutoValue;

/**
 * AutoValue generates the value class with equals, hashCode and toString.
 */
@AutoValue
public abstract class CreationContext {
    public abstract Context getContext();

    public abstract TransportClock getWallClock();

    public abstract TransportClock getMonotonicClock();

    public abstract String getBackendName();

    public static CreationContext create(Context context, TransportClock wallClock, TransportClock monotonicClock, String backendName) {
        // Arguments map by position: wall clock, monotonic clock, backend name.
        return new CreationContextValue(context, wallClock, monotonicClock, backendName);
    }
}
