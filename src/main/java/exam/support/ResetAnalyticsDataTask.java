package exam.support;

/**
 * Resets the analytics data on the measurement worker, the service's data included.
 */
public final class ResetAnalyticsDataTask implements Runnable {
    public final MeasurementService service;
    public final long timestamp;

    public ResetAnalyticsDataTask(MeasurementService service, long timestamp) {
        this.service = service;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Always passes true, so the service's data is reset as well, at the time given here.
        service.resetAnalyticsData(timestamp, true);
    }
}
