/*
 * Builds a conditional-property record from the bundle's fields and sends it to the service
 * client, unless data collection is disabled.
 */
package exam.support;

import android.os.Bundle;

/**
 * Tells the service to clear a conditional user property, on the measurement worker; the
 * property's expired event is logged when one is named.
 */
public final class ClearConditionalPropertyTask implements Runnable {
    public final MeasurementService service;
    public final Bundle property;

    public ClearConditionalPropertyTask(MeasurementService service, Bundle property) {
        this.service = service;
        this.property = property;
    }

    @Override
    public final void run() {
        // The task must run on the measurement worker after initialization; both checks come
        // before any field is read.
        service.checkOnWorkerThread();
        service.checkInitialized();
        if (!service.instance.isDataCollectionEnabled()) {
            service.instance.getLogger().getDebug().log("Conditional property not cleared since app measurement is disabled");
            return;
        }
        // Only the name comes from the bundle; the value is null and the timestamp 0.
        UserPropertyRecord userProperty = new UserPropertyRecord(property.getString("name"), 0L, null, "");
        ConditionalPropertyRecord record = new ConditionalPropertyRecord(userProperty);
        record.appId = property.getString("app_id");
        // The record's origin is left empty; the bundle's origin goes only into the expired event.
        record.origin = "";
        // Missing keys read as 0, false or null, which is what the Bundle getters return for
        // absent entries.
        record.creationTimestamp = property.getLong("creation_timestamp");
        record.active = property.getBoolean("active");
        record.triggerEventName = property.getString("trigger_event_name");
        record.expiredEvent = SetConditionalUserPropertyTask.toEvent(property, "expired_event_name", "expired_event_params",
                property.getString("origin"));
        service.instance.getServiceClient().setConditionalProperty(record);
    }
}
