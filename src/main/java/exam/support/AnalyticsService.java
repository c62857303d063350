package exam.support;

import android.os.Bundle;

/**
 * Receives events logged by analytics: origin, name, parameters and time in milliseconds.
 */
public interface AnalyticsService {
    /**
     * Each event arrives through this one call, identified by origin and name, with params holding
     * its values.
     */
    void logEvent(String origin, String name, Bundle params, long timestampMillis);
}
