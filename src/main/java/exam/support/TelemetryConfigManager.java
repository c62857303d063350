package exam.support;

/**
 * Holds the current telemetry settings; null until some are set.
 */
public final class TelemetryConfigManager {
    public static TelemetryConfigManager instance;
    public TelemetryConfiguration current;

    /**
     * Made lazily under the class lock, so all callers share one instance.
     */
    public static synchronized TelemetryConfigManager getInstance() {
        if (instance == null) {
            instance = new TelemetryConfigManager();
        }
        return instance;
    }

    public final synchronized TelemetryConfiguration getCurrent() {
        return current;
    }
}
