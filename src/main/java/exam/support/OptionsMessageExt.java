/*
 * Message with a byte-string timeout, empty by default, and an int limit; the setters change the
 * passed message in place, and the static block registers the shared default.
 */
package exam.support;

/** Extended options: a timeout value and a limit. */
public final class OptionsMessageExt extends MessageImpl implements MessageLiteOrBuilder {
    private static final OptionsMessageExt DEFAULT_INSTANCE = new OptionsMessageExt();
    /**
     * Bytes.EMPTY rather than null, so an unset timeout reads as zero bytes.
     */
    private Bytes timeout = Bytes.EMPTY;
    private int limit;

    static {
        registerDefaultInstance(OptionsMessageExt.class, DEFAULT_INSTANCE);
    }

    public static OptionsMessageExt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimeout(OptionsMessageExt message, Bytes value) {
        message.timeout = value;
    }

    public static void setLimit(OptionsMessageExt message, int value) {
        message.limit = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new OptionsMessageExt();
            case 5:
                return new OptionsBuilderExt(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
