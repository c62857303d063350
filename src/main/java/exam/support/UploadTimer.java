package exam.support;

/**
 * Notes when upload timing started, on the manager's clock.
 */
public final class UploadTimer {
    public final MeasurementManager manager;
    public long startTime;

    public UploadTimer(MeasurementManager manager) {
        this.manager = manager;
    }

    public final void start() {
        // The thread check runs before the clock is read. Elapsed time is not moved by wall-clock
        // changes.
        manager.getTaskRunner().checkOnWorkerThread();
        startTime = manager.getClock().elapsedRealtime();
    }
}
