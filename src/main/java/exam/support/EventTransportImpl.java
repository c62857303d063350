package exam.support;

/**
 * The runtime's own transport: it knows the identifier (backend and priority) it uploads to.
 */
public final class EventTransportImpl<T> implements EventTransport<T> {
    /**
     * Fixed at construction and never replaced.
     */
    public final Identifier identifier;

    public EventTransportImpl(Identifier identifier) {
        this.identifier = identifier;
    }

    public Identifier getIdentifier() {
        return identifier;
    }
}
