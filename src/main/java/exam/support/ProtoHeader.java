/*
 * Message type with no fields; it registers a single default instance at class load and answers
 * dynamicMethod by numeric code.
 */
package exam.support;

/** The header of a script message. */
public final class ProtoHeader extends MessageImpl implements MessageLiteOrBuilder {
    private static final ProtoHeader DEFAULT_INSTANCE = new ProtoHeader();

    static {
        registerDefaultInstance(ProtoHeader.class, DEFAULT_INSTANCE);
    }

    public static ProtoHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 yields the byte 1, code 4 a fresh instance and code 6 the shared default; every
        // other code yields null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ProtoHeader();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
