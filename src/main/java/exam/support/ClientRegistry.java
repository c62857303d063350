package exam.support;

import android.os.Bundle;

/**
 * The service side of the measurement calls: hands what apps send to the upload controller.
 */
public class ClientRegistry {
    public final MeasurementUploadController hub;

    public ClientRegistry(MeasurementUploadController hub) {
        this.hub = hub;
    }

    public static MeasurementUploadController hubOf(ClientRegistry registry) {
        return registry.hub;
    }

    /** A campaign event ("_cmp") that came from the install referrer is kept as "_cmpx". */
    public EventRecord prepareRecord(EventRecord record, UploadPayload payload) {
        // Events without params, or with empty params, are returned unchanged.
        Bundle params = record.params == null ? null : record.params.bundle;
        if ("_cmp".equals(record.name) && params != null && !params.isEmpty()) {
            String source = params.getString("_cis");
            // Only these two "_cis" values cause a rename; other campaign events stay "_cmp". The
            // renamed record keeps the params, label and timestamp.
            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                return new EventRecord("_cmpx", record.params, record.label, record.timestamp);
            }
        }
        return record;
    }

    public void processRecord(EventRecord record, UploadPayload payload) {
        // prepare runs before every addEvent.
        hub.prepare();
        hub.addEvent(record, payload);
    }
}
