/*
 * A message holding a list of listener types, with one shared default instance registered for its
 * class in the static block. register appends through copy-on-write: a list that is not modifiable
 * is first replaced with a mutable copy, and then the value is added.
 */
package exam.support;

/** The listener types a task registers. */
public final class RegistrationMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final RegistrationMessage DEFAULT_INSTANCE = new RegistrationMessage();
    private ProtobufList listeners = emptyProtobufList();

    static {
        registerDefaultInstance(RegistrationMessage.class, DEFAULT_INSTANCE);
    }

    public static RegistrationMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void register(RegistrationMessage message, ListenerType value) {
        // Throws NullPointerException on a null value before the list is touched.
        value.getClass();
        if (!message.listeners.isModifiable()) {
            message.listeners = mutableCopy(message.listeners);
        }
        message.listeners.add(value);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 4 and 6 differ: 4 makes a new empty message, while 6 returns the shared default.
        // Codes not listed return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new RegistrationMessage();
            case 5:
                return new RegistrationMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
