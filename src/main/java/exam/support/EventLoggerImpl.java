package exam.support;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Logs the service's own events (errors from checks) through the service; without an origin the
 * event is an automatic one.
 */
public final class EventLoggerImpl implements EventLogger {
    public final MeasurementService service;

    public EventLoggerImpl(MeasurementService service) {
        this.service = service;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        // TextUtils.isEmpty is true for both null and "". Either one logs as an automatic event
        // under the origin "auto".
        if (TextUtils.isEmpty(origin)) {
            service.logAutoEvent("auto", name, params);
        } else {
            service.logEventFromApi(origin, name, params);
        }
    }
}
