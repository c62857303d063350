/*
 * Captures every argument of one event call so the call can run later as a Runnable; run passes
 * them, unchanged and in the same order, to MeasurementService.processEvent. The fields are set
 * only in the constructor, and params is the same Bundle object the caller passed, not a copy.
 */
package exam.support;

import android.os.Bundle;

/**
 * Processes an event on the measurement worker.
 */
public final class LogEventTask implements Runnable {
    public final MeasurementService service;
    public final String origin;
    public final String name;
    public final long timestamp;
    public final Bundle params;
    public final boolean applyDefaults;
    public final boolean stripParams;
    public final boolean trusted;
    public final String appId;

    public LogEventTask(MeasurementService service, String origin, String name, long timestamp, Bundle params,
            boolean applyDefaults, boolean stripParams, boolean trusted, String appId) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
        this.applyDefaults = applyDefaults;
        this.stripParams = stripParams;
        this.trusted = trusted;
        this.appId = appId;
    }

    @Override
    public final void run() {
        service.processEvent(origin, name, timestamp, params, applyDefaults, stripParams, trusted, appId);
    }
}
