/*
 * Message of layout attributes: three boolean flags, a double scale, two longs and two strings,
 * plus a registered shared default. The flags can only be turned on, through the mark methods.
 * Other fields are written by static setters on a given instance, and dynamicMethod returns new
 * instances, builders or the default by code.
 */
package exam.support;

/** Layout attributes: flags, scale, count, label, offset and tag. */
public final class LayoutMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final LayoutMessage DEFAULT_INSTANCE = new LayoutMessage();
    private boolean imported;
    private boolean isNative;
    private boolean isFinal;
    private double scale;
    private long count;
    /**
     * Strings start empty rather than null; numbers start at zero and flags at false.
     */
    private String label = "";
    private long offset;
    private String tag = "";

    static {
        registerDefaultInstance(LayoutMessage.class, DEFAULT_INSTANCE);
    }

    public static LayoutMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * No method here sets a flag back to false; marking twice leaves it true.
     */
    public static void markImported(LayoutMessage message) {
        message.imported = true;
    }

    public static void markNative(LayoutMessage message) {
        message.isNative = true;
    }

    public static void markFinal(LayoutMessage message) {
        message.isFinal = true;
    }

    /**
     * Setters write straight into the given message with no range or null checks.
     */
    public static void setScale(LayoutMessage message, double value) {
        message.scale = value;
    }

    public static void setCount(LayoutMessage message, long value) {
        message.count = value;
    }

    public static void setLabel(LayoutMessage message, String value) {
        message.label = value;
    }

    public static void setOffset(LayoutMessage message, long value) {
        message.offset = value;
    }

    public static void setTag(LayoutMessage message, String value) {
        message.tag = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 gives the byte 1, 4 a new empty message, 5 a new LayoutBuilder, 6 the shared
        // default, anything else null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new LayoutMessage();
            case 5:
                return new LayoutBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
