package exam.support;

/**
 * The measurement worker's engagement time ("_e" events) and app sessions ("_s" events).
 */
public final class EngagementController extends ComponentHolder {
    public final EngagementStorage storage;
    public final SessionTracker sessionTracker;

    public EngagementController(MeasurementManager manager) {
        super(manager);
        // After super: EngagementStorage reads instance's clock in its constructor, so instance
        // must already be set.
        this.storage = new EngagementStorage(this);
        this.sessionTracker = new SessionTracker(this);
    }

    public final void checkOnWorkerThread() {
        instance.getTaskRunner().checkOnWorkerThread();
    }
}
