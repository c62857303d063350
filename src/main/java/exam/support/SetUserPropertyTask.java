/*
 * Captures the arguments of one user-property write so it can be queued and passed unchanged to
 * the service's setUserProperty when run.
 */
package exam.support;

/**
 * Sets a user property on the measurement worker.
 */
public final class SetUserPropertyTask implements Runnable {
    public final MeasurementService service;
    public final String origin;
    public final String name;
    public final Object value;
    public final long timestamp;

    public SetUserPropertyTask(MeasurementService service, String origin, String name, Object value, long timestamp) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // The timestamp is the one captured when the task was built, not the time the task runs.
        service.setUserProperty(origin, name, value, timestamp);
    }
}
