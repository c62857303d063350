/*
 * Builds on the single initialized flag of MeasurementComponentBase. It keeps its own manager
 * field beside the base's measurementManager; both are set from the same constructor argument.
 */
package exam.support;

/**
 * A measurement component set up by the manager; setUp() counts it ready unless shouldSkipInit()
 * leaves that to loadAppInfo(), which runs initialize() first.
 */
public abstract class MeasurementComponent extends MeasurementComponentBase {
    public final MeasurementManager manager;

    public MeasurementComponent(MeasurementManager manager) {
        super(manager);
        this.manager = manager;
    }

    public boolean shouldSkipInit() {
        return false;
    }

    public final boolean isReady() {
        // Reads the flag shared with the base class, which setUp, loadAppInfo and the base's init
        // methods all set.
        return isInitialized();
    }

    public final void setUp() {
        // Both paths throw once the flag is set, so setUp and loadAppInfo together succeed at most
        // once.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!shouldSkipInit()) {
            measurementManager.markComponentInitialized();
            initialized = true;
        }
    }

    public final void loadAppInfo() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // initialize() runs before the manager is told, so the component is counted only after its
        // own setup has returned.
        initialize();
        measurementManager.markComponentInitialized();
        initialized = true;
    }
}
