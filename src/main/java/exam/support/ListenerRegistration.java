package exam.support;

public final class ListenerRegistration extends MessageBuilder implements Completable {
    public ListenerRegistration() {
        super(RegistrationMessage.newTask());
    }

    public final ListenerRegistration addListener(Registrable registerable) {
        // seal() is called before the task is changed; each added listener registers its listener
        // type on the shared task.
        seal();
        RegistrationMessage.register((RegistrationMessage) task, (ListenerType) registerable.getListenerType());
        return this;
    }

    /**
     * The marker is ignored; this builds the same empty task as the no-argument constructor.
     */
    public ListenerRegistration(BuilderMarker marker) {
        super(RegistrationMessage.newTask());
    }
}
