/*
 * Factory for the clock that stamps events.
 */
package exam.support;

/** Provides the wall clock events are stamped with. */
public final class TimeModule {
    public static TransportClock eventClock() {
        // Milliseconds since the epoch, read again on every call.
        return System::currentTimeMillis;
    }
}
