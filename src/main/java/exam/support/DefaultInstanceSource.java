package exam.support;

/** The instance source in use until another is set; it wraps an optional delegate. */
public class DefaultInstanceSource implements InstanceSource {
    /**
     * Stored as given and final, so it never changes after construction.
     */
    public final Object delegate;

    public DefaultInstanceSource(Object delegate) {
        this.delegate = delegate;
    }
}
