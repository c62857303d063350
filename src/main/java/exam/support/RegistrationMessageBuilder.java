/*
 * Builds a RegistrationMessage from the shared default instance. addListener takes each
 * Registrable's listener type, casts it to ListenerType and appends it through
 * RegistrationMessage.register, returning the builder for chaining.
 */
package exam.support;

public final class RegistrationMessageBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public RegistrationMessageBuilder() {
        super(RegistrationMessage.getDefaultInstance());
    }

    public final RegistrationMessageBuilder addListener(Registrable registerable) {
        // ensureMutable() is called before the task is changed; each added listener registers its listener
        // type on the shared task.
        ensureMutable();
        // The cast throws ClassCastException if getListenerType returns anything else.
        RegistrationMessage.register((RegistrationMessage) message, (ListenerType) registerable.getListenerType());
        return this;
    }

    /**
     * The marker is ignored; this builds the same empty task as the no-argument constructor.
     */
    public RegistrationMessageBuilder(BuilderMarker marker) {
        super(RegistrationMessage.getDefaultInstance());
    }
}
