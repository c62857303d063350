package exam.support;

/** Something that can be registered for a listener type. */
public interface Registrable {
    /**
     * The listener type that this is registered under.
     */
    Object getListenerType();
}
