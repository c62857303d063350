package exam.support;

/**
 * Sends batches of telemetry points to the telemetry service.
 */
public interface TelemetryLogger {
    /**
     * Sends one batch. The batch carries its own level and points.
     */
    void log(TelemetryData data);
}
