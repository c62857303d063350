/*
 * Message wrapping a single keyset, with a registered shared default and a static setter that
 * writes into a given instance. dynamicMethod returns new instances, builders or the default by
 * code.
 */
package exam.support;

/** Holds one keyset entry. */
public final class KeysetContainer extends MessageImpl implements MessageLiteOrBuilder {
    private static final KeysetContainer DEFAULT_INSTANCE = new KeysetContainer();
    /**
     * No initializer, so it stays null until setKeyset is called on the instance.
     */
    private Keyset keyset;

    static {
        registerDefaultInstance(KeysetContainer.class, DEFAULT_INSTANCE);
    }

    public static KeysetContainer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setKeyset(KeysetContainer message, Keyset value) {
        message.keyset = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 answers the byte 1, 4 a new empty container, 5 a new builder, 6 the shared
        // default, anything else null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new KeysetContainer();
            case 5:
                return new KeysetContainerBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
