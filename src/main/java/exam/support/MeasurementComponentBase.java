/*
 * Tracks one component's initialized state for its manager. The constructor registers the
 * component, and the init methods report it as initialized and set the flag, throwing on a second
 * attempt. Thread checks defer to the manager's task runner or scheduler.
 */
package exam.support;

/**
 * A measurement component that is initialized once; initialize() counts it with the manager
 * unless isLoggable() says it needs no initialization.
 */
public abstract class MeasurementComponentBase extends ComponentHolder {
    public final MeasurementManager measurementManager;
    public boolean initialized;

    public MeasurementComponentBase(MeasurementManager measurementManager) {
        super(measurementManager);
        this.measurementManager = measurementManager;
        // Registration happens here, so each component counts toward the manager's total as soon
        // as it exists, before any init call.
        measurementManager.incrementRegisteredComponents();
    }

    public boolean isLoggable() {
        // By default this returns isEnabled, which is false, so initialize marks the component at
        // once unless a subclass overrides either method.
        return isEnabled();
    }

    public boolean isEnabled() {
        return false;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkInitialized() {
        // Guard for methods that need setup done; it throws instead of returning false.
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When isLoggable() is true nothing is marked here, and the flag stays false until another
        // init path such as markInitialized sets it.
        if (!isLoggable()) {
            measurementManager.markComponentInitialized();
            initialized = true;
        }
    }

    public void checkOnWorkerThread() {
        measurementManager.getTaskRunner().checkOnWorkerThread();
    }

    /**
     * Like checkOnWorkerThread, but passes while the worker is not set up yet (during the
     * manager's constructor).
     */
    public final void checkState() {
        Scheduler scheduler = measurementManager.getExecutor();
        if (scheduler != null && scheduler.isInitialized()) {
            scheduler.checkOnWorkerThread();
        }
    }

    /**
     * Unconditional form of initialize: it reports and sets the flag without asking isLoggable.
     */
    public final void markInitialized() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        measurementManager.markComponentInitialized();
        initialized = true;
    }
}
