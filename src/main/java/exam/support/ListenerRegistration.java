package exam.support;

public final class ListenerRegistration extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public ListenerRegistration() {
        super(RegistrationMessage.newTask());
    }

    public final ListenerRegistration addListener(Registrable registerable) {
        // ensureMutable() is called before the task is changed; each added listener registers its listener
        // type on the shared task.
        ensureMutable();
        RegistrationMessage.register((RegistrationMessage) message, (ListenerType) registerable.getListenerType());
        return this;
    }

    /**
     * The marker is ignored; this builds the same empty task as the no-argument constructor.
     */
    public ListenerRegistration(BuilderMarker marker) {
        super(RegistrationMessage.newTask());
    }
}
