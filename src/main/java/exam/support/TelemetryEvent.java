package exam.support;

/**
 * One telemetry point to log, with its level and how it may be batched.
 */
public final class TelemetryEvent {
    public final TelemetryPoint point;
    public final int level;
    public final long intervalMillis;
    public final int maxCount;

    /**
     * intervalMillis and maxCount govern how this point may be batched. Their range is not checked
     * here.
     */
    public TelemetryEvent(TelemetryPoint point, int level, long intervalMillis, int maxCount) {
        this.point = point;
        this.level = level;
        this.intervalMillis = intervalMillis;
        this.maxCount = maxCount;
    }
}
