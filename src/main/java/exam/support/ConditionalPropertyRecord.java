/*
 * Mutable record for a conditional user property. The property is fixed when the record is built.
 * The app id, origin, creation time, trigger name, timeouts and the three event records are public
 * fields that callers set afterwards.
 */
package exam.support;

/**
 * A conditional user property handed to the measurement service ({@link IMeasurementService}).
 */
public class ConditionalPropertyRecord {
    public final UserPropertyRecord property;
    public String appId;
    public String origin;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public EventRecord timedOutEvent;
    public long triggerTimeout;
    public EventRecord triggeredEvent;
    public long timeToLive;
    public EventRecord expiredEvent;

    public ConditionalPropertyRecord(UserPropertyRecord property) {
        this.property = property;
    }
}
