/*
 * Message type with one shared default instance, which is registered with MessageImpl when the
 * class loads. dynamicMethod answers generic requests by numeric code.
 */
package exam.support;

/** A message of default values. */
public final class Defaults extends MessageImpl implements MessageLiteOrBuilder {
    private static final Defaults DEFAULT_INSTANCE = new Defaults();

    static {
        registerDefaultInstance(Defaults.class, DEFAULT_INSTANCE);
    }

    public static Defaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 1, 4, 5 and 6 return the byte 1, a new empty Defaults, a new DefaultsBuilder and
        // the shared default. Any other code returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Defaults();
            case 5:
                return new DefaultsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
