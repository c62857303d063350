/*
 * Supplies millisecond timestamps through getTime; Uploader and WorkScheduler each hold clocks of
 * this type.
 */
package exam.support;

/** A clock that gives the time events are stamped with, in milliseconds. */
public interface TransportClock {
    long getTime();
}
