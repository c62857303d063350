package exam.support;

import android.util.Log;

/**
 * Tells the log formatter whether values may be shown: only when the measurement log tag is
 * verbose.
 */
public final class DeferredOptions {
    public final MeasurementOptions options;
    public final MeasurementManager manager;

    public DeferredOptions(MeasurementOptions options, MeasurementManager manager) {
        this.options = options;
        this.manager = manager;
    }

    public final boolean isVerbose() {
        AsyncLogger logger = manager.getLoggerOrNull();
        // Level 2 is Log.VERBOSE. With no logger yet, values are always hidden.
        return logger != null && Log.isLoggable(logger.getLogTag(), 2);
    }
}
