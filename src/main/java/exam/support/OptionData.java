/*
 * Message holding an option message and a count, with one shared default instance registered when
 * the class loads.
 */
package exam.support;

/** An option value and its count. */
public final class OptionData extends MessageImpl implements MessageLiteOrBuilder {
    private static final OptionData DEFAULT_INSTANCE = new OptionData();
    private MessageImpl option;
    private int count;

    static {
        registerDefaultInstance(OptionData.class, DEFAULT_INSTANCE);
    }

    public static OptionData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static setters write straight into the given message, so passing the shared default
     * would change what getDefaultInstance returns everywhere.
     */
    public static void setOption(OptionData message, MessageImpl value) {
        message.option = value;
    }

    public static void setCount(OptionData message, int value) {
        message.count = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new OptionData();
            case 5:
                return new OptionBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
