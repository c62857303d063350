/*
 * Immutable message with a name and a token, both starting as empty strings, whose shared default
 * instance is registered with MessageImpl when the class loads. MessageImpl reaches its instances,
 * builders and message info through dynamicMethod rather than through ordinary methods.
 */
package exam.support;

public final class AuthTokenMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final AuthTokenMessage DEFAULT_INSTANCE = new AuthTokenMessage();
    private int bitField0_;
    private String name_ = "";
    private String token_ = "";

    public static AuthTokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        MessageImpl.registerDefaultInstance(AuthTokenMessage.class, DEFAULT_INSTANCE);
    }

    // Dispatches the generated-message operations by their one-based index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Trace of the mapping: method 1 gives byte 1, 3 gives the message info, 4 a new empty
        // message, 5 a new Builder and 6 the shared default. Method 2 and any other number fall
        // through to null.
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index == 3) {
                return new AuthTokenMessage();
            }
            if (index != 4) {
                if (index != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new Builder(null);
        }
        return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public final String getToken() {
        return this.token_;
    }

    public final String getName() {
        return this.name_;
    }
}
