package exam.support;

/**
 * A component that belongs to a {@link Host}.
 */
public abstract class BaseComponent {
    public final Host host;
    /** The same owner, under the name components use to reach its database. */
    public final Host dataAccess;
    public final MeasurementManager logger;

    public BaseComponent(Host owner) {
        this.host = owner;
        this.dataAccess = owner;
        // The manager is read from the owner once, here.
        this.logger = owner.getManager();
    }

    /** Work on the measurement data must run on the worker thread. */
    public final void ensureInitialized() {
        logger.ensureInitialized();
    }
}
