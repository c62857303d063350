package exam.support;

import android.content.Context;

/**
 * Telemetry logger for a context. No telemetry service runs on this device, so logged batches go nowhere.
 */
public class DefaultTelemetryLogger implements TelemetryLogger {
    public final Context context;
    public final ClientOptions options;

    public DefaultTelemetryLogger(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Does nothing with the data, so logging a batch never fails.
     */
    @Override
    public void log(TelemetryData data) {
    }
}
