package exam.support;

import android.os.Bundle;

/**
 * Logs a measurement event from the given origin.
 */
public interface EventLogger {
    /**
     * EventLoggerImpl treats a null or empty origin as an automatic event.
     */
    void logEvent(String origin, String name, Bundle params);
}
