/*
 * A message type with no fields of its own. Its shared default instance is registered when the
 * class loads. dynamicMethod answers 1 with the byte 1, 4 with a new instance, 6 with the default,
 * and any other number with null.
 */
package exam.support;

/** The parameters message a {@link RequestMessage} carries. */
public final class RequestConfig extends MessageImpl implements MessageLiteOrBuilder {
    private static final RequestConfig DEFAULT_INSTANCE = new RequestConfig();

    static {
        registerDefaultInstance(RequestConfig.class, DEFAULT_INSTANCE);
    }

    public static RequestConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new RequestConfig();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
