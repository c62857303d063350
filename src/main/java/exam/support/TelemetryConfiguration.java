package exam.support;

/**
 * Telemetry settings: whether method telemetry is on.
 */
public final class TelemetryConfiguration {
    public final boolean active;

    /**
     * Immutable, so changed settings need a new instance.
     */
    public TelemetryConfiguration(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return active;
    }
}
