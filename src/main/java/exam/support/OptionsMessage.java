/*
 * Message with five fields whose defaults are zero, UNKNOWN_PREFIX and the empty name; its single
 * default instance is built and registered in the static initializer, and getDefaultInstance
 * returns that same object.
 */
package exam.support;

/** Options of a key format: priority, offset, output prefix mode, name and option number. */
public final class OptionsMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
    private int priority;
    private int offset;
    /**
     * Starts at UNKNOWN_PREFIX, the first constant, rather than null.
     */
    private OutputPrefixType mode = OutputPrefixType.UNKNOWN_PREFIX;
    private String name = "";
    private int option;

    static {
        registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each static setter overwrites one field of the message passed in, so writing to the default
     * instance would alter it for all callers.
     */
    public static void setPriority(OptionsMessage message, int value) {
        message.priority = value;
    }

    public static void setOffset(OptionsMessage message, int value) {
        message.offset = value;
    }

    public static void setMode(OptionsMessage message, OutputPrefixType value) {
        message.mode = value;
    }

    public static void setName(OptionsMessage message, String value) {
        message.name = value;
    }

    public static void setOption(OptionsMessage message, int value) {
        message.option = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new OptionsMessage();
            case 5:
                return new OptionsBuilder2(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
