/*
 * An empty message type that registers one shared default instance when the class loads and hands
 * it out through dynamicMethod.
 */
package exam.support;

/** One expression of a script message. */
public final class Expression extends MessageImpl implements MessageLiteOrBuilder {
    private static final Expression DEFAULT_INSTANCE = new Expression();

    static {
        registerDefaultInstance(Expression.class, DEFAULT_INSTANCE);
    }

    public static Expression getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only codes 1, 4 and 6 get an answer: the byte 1, a new empty Expression and the shared
        // default; any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Expression();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
