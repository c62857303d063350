/*
 * Protobuf-lite style message holding a description string, a list of items and a DataMessage
 * config. dynamicMethod answers the runtime's numbered requests: it returns a flag byte, schema
 * info, a new message, a builder or the shared default. That default is built and registered once,
 * when the class loads.
 */
package exam.support;

@Deprecated
public final class ConfigMessage extends
        MessageImpl implements MessageLiteOrBuilder {
    public ConfigMessage() {
        description_ = "";
        items_ = emptyProtobufList();
    }
    private String description_;
    @Override
    public final Object dynamicMethod(
            int method, Object arg0, Object arg1) {
        // The argument is shifted down by one, so method 1 reaches case 0. Numbers outside 1 to 6
        // fall through and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = new Object[] {
                        "",
                        "",
                        DataMessage.class,
                };
                String info = "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                // Each call returns a separate empty message, unlike case 5, which always returns
                // the shared default.
                return new ConfigMessage();

            case 4:
                return new Builder(null);

            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
    private static final ConfigMessage DEFAULT_INSTANCE;
    static {
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageImpl.
                registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    private ProtobufList items_;
    private DataMessage config_;

    public static void setConfig(ConfigMessage message, DataMessage value) {
        // getClass throws NullPointerException on a null value before the assignment, so this
        // method never stores null in config_.
        value.getClass();
        message.config_ = value;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Returns the same shared default as getDefaultInstance, not a new message.
     */
    public static ConfigMessage getInstance() {
        return DEFAULT_INSTANCE;
    }
}
