/*
 * Implements a message with two fields, option bytes and an int limit, set in place by static
 * setters that ViewOptionsBuilder calls. Options start as Bytes.EMPTY and the limit as 0.
 */
package exam.support;

/** View options: the option bytes and a limit. */
public final class ViewOptions extends MessageImpl implements MessageLiteOrBuilder {
    private static final ViewOptions DEFAULT_INSTANCE = new ViewOptions();
    private Bytes options = Bytes.EMPTY;
    private int limit;

    static {
        registerDefaultInstance(ViewOptions.class, DEFAULT_INSTANCE);
    }

    public static ViewOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void applyOptions(ViewOptions message, Bytes value) {
        message.options = value;
    }

    public static void applyLimit(ViewOptions message, int value) {
        message.limit = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 5 yields a ViewOptionsBuilder, code 4 a fresh message and code 6 the shared
        // default; codes other than 1, 4, 5 and 6 give null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ViewOptions();
            case 5:
                return new ViewOptionsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
