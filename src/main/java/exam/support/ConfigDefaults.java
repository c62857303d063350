package exam.support;

/** The default config message. */
public final class ConfigDefaults extends MessageImpl implements MessageLiteOrBuilder {
    /**
     * Single shared default object, created when the class is initialised.
     */
    private static final ConfigDefaults DEFAULT_INSTANCE = new ConfigDefaults();

    static {
        // Registration happens after DEFAULT_INSTANCE is assigned in static order, so the
        // registered object is never null.
        registerDefaultInstance(ConfigDefaults.class, DEFAULT_INSTANCE);
    }

    public static ConfigDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 1, 4, 5 and 6 return the byte 1, a new empty instance, a new builder and the
        // shared default. Any other code returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigDefaults();
            case 5:
                return new ConfigDefaultsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
