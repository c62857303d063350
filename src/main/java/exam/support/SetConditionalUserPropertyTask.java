/*
 * Runs on the measurement worker to turn a conditional user property held in a bundle into a
 * record and send it to the service client. It does nothing when data collection is off. The
 * record takes the property's name, value, timestamps, trigger and timeout settings. The
 * timed-out, triggered and expired events each come from a name key and a params key.
 */
package exam.support;

import android.os.Bundle;

/**
 * Sends a checked conditional user property to the service, on the measurement worker.
 */
public final class SetConditionalUserPropertyTask implements Runnable {
    public final MeasurementService service;
    public final Bundle property;

    public SetConditionalUserPropertyTask(MeasurementService service, Bundle property) {
        this.service = service;
        this.property = property;
    }

    /** The event a conditional property logs under the name in nameKey; null when none is named. */
    public static EventRecord toEvent(Bundle property, String nameKey, String paramsKey, String origin) {
        // A missing name means no event of this kind, so the record's field stays null.
        String name = property.getString(nameKey);
        if (name == null) {
            return null;
        }
        // Missing params become an empty bundle, so the event never carries null params.
        Bundle params = property.getBundle(paramsKey);
        // Every event takes the creation timestamp and origin of the property itself.
        return new EventRecord(name, new EventParams(params == null ? new Bundle() : params), origin,
                property.getLong("creation_timestamp"));
    }

    @Override
    public final void run() {
        // Must run on the worker thread after initialization; both checks come before any state is
        // read.
        service.checkOnWorkerThread();
        service.checkInitialized();
        // With collection disabled the property is dropped after a debug log, not queued.
        if (!service.instance.isDataCollectionEnabled()) {
            service.instance.getLogger().getDebug().log("Conditional property not set since app measurement is disabled");
            return;
        }
        String origin = property.getString("origin");
        UserPropertyRecord userProperty = new UserPropertyRecord(property.getString("name"),
                property.getLong("triggered_timestamp"), property.get("value"), origin);
        ConditionalPropertyRecord record = new ConditionalPropertyRecord(userProperty);
        record.appId = property.getString("app_id");
        record.origin = origin;
        record.creationTimestamp = property.getLong("creation_timestamp");
        record.triggerEventName = property.getString("trigger_event_name");
        record.timedOutEvent = toEvent(property, "timed_out_event_name", "timed_out_event_params", origin);
        record.triggerTimeout = property.getLong("trigger_timeout");
        record.triggeredEvent = toEvent(property, "triggered_event_name", "triggered_event_params", origin);
        record.timeToLive = property.getLong("time_to_live");
        record.expiredEvent = toEvent(property, "expired_event_name", "expired_event_params", origin);
        // The record goes out only after every field is filled in.
        service.instance.getServiceClient().setConditionalProperty(record);
    }
}
