/*
 * Message type with no fields of its own. A single default instance is registered with the base
 * class when the class loads, and dynamicMethod answers the base class's numbered requests with
 * constants, new instances or a builder.
 */
package exam.support;

/** A status message. */
public final class StatusMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();

    static {
        registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StatusMessage();
            case 5:
                return new StatusMessageBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
