package exam.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Keeps, per app, the events and conditional user properties handed to the service until they
 * are uploaded.
 */
public class MeasurementUploadController {
    public Map<String, List<EventRecord>> events;
    public Map<String, ConditionalPropertyRecord> properties;
    /** Per app: its consent settings as last sent, and its app instance id. */
    public final Map<String, String> consents = new HashMap<>();
    public final Map<String, AppInfo> apps = new HashMap<>();

    /** Sets up the stores on first use. */
    public synchronized void prepare() {
        // events and properties are null until prepare() runs, so adding or updating before then
        // throws NullPointerException.
        if (events == null) {
            events = new HashMap<>();
            properties = new HashMap<>();
        }
    }

    public synchronized void addEvent(EventRecord record, UploadPayload payload) {
        // Each event replaces the app's stored consent settings, so the last event's settings win.
        consents.put(payload.appId, payload.settings);
        List<EventRecord> list = events.get(payload.appId);
        if (list == null) {
            list = new ArrayList<>();
            events.put(payload.appId, list);
        }
        list.add(record);
    }

    public synchronized void createRecord(ConditionalPropertyRecord record, UploadPayload payload) {
        // The key is the app id and property name joined by "/". createRecord keeps the first
        // record for a key, while updateRecord replaces it.
        String key = payload.appId + "/" + record.property.name;
        if (!properties.containsKey(key)) {
            properties.put(key, record);
        }
    }

    public synchronized void updateRecord(ConditionalPropertyRecord record, UploadPayload payload) {
        properties.put(payload.appId + "/" + record.property.name, record);
    }

    public synchronized ConsentSettings getConsentState(String appId) {
        // An app with no events yet passes null to fromSettings.
        return ConsentSettings.fromSettings(consents.get(appId));
    }

    /** The app's record; an app seen for the first time gets a new app instance id. */
    public synchronized AppInfo fetchInstanceId(UploadPayload payload) {
        AppInfo info = apps.get(payload.appId);
        if (info == null) {
            // A random UUID without hyphens gives 32 hex characters; the app keeps this id for the
            // controller's lifetime.
            info = new AppInfo(payload.appId, UUID.randomUUID().toString().replace("-", ""));
            apps.put(payload.appId, info);
        }
        return info;
    }

    /** The controller is its own component here. */
    public MeasurementUploadController getComponent() {
        return this;
    }

    public Logger getLogger() {
        return Logger.getLogger("MeasurementUploadController");
    }

    public static final class AppInfo {
        public final String appId;
        public final String appInstanceId;

        public AppInfo(String appId, String appInstanceId) {
            this.appId = appId;
            this.appInstanceId = appInstanceId;
        }

        public String getValue() {
            return appInstanceId;
        }
    }
}
