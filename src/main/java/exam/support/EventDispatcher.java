package exam.support;

/**
 * Hands events to storage; clearStoredData drops the events stored on the device.
 */
public final class EventDispatcher extends MeasurementComponent {
    public EventDispatcher(MeasurementManager manager) {
        super(manager);
    }

    public final void clearStoredData() {
        // This must run on the worker thread.
        checkOnWorkerThread();
        // Logs only when a database file was actually deleted. A missing database gives no log
        // line.
        if (manager.getContext().deleteDatabase("google_app_measurement_local.db")) {
            manager.getLogger().getVerbose().log("Reset local analytics data");
        }
    }
}
