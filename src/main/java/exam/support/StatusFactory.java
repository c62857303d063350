package exam.support;

/** A status message. */
public final class StatusFactory extends MessageImpl implements MessageLiteOrBuilder {
    private static final StatusFactory DEFAULT_INSTANCE = new StatusFactory();

    static {
        registerDefaultInstance(StatusFactory.class, DEFAULT_INSTANCE);
    }

    /**
     * Always returns the shared default instance, never a fresh message.
     */
    public static StatusFactory createStatus() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StatusFactory();
            case 5:
                return new WrappedStatusResponse(null);
            case 6:
                return DEFAULT_INSTANCE;
            // Any method code not listed here returns null.
            default:
                return null;
        }
    }
}
