/*
 * Holds, as a lite message, the HMAC parameters and key size that new HMAC keys are made with.
 * HmacKeyFormatBuilder writes the fields through the static setters, and readers get them back
 * through the getters. The shared default instance is registered with the base class when the
 * class loads, and newBuilder starts from it.
 */
package exam.support;

/** The format of new HMAC keys: parameters and key size in bytes. */
public final class HmacKeyFormat extends MessageImpl implements MessageLiteOrBuilder {
    private static final HmacKeyFormat DEFAULT_INSTANCE = new HmacKeyFormat();
    private HmacParams params;
    private int keySize;

    static {
        registerDefaultInstance(HmacKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static HmacKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(HmacKeyFormat message, HmacParams value) {
        message.params = value;
    }

    public static void setKeySize(HmacKeyFormat message, int value) {
        message.keySize = value;
    }

    public static HmacKeyFormatBuilder newBuilder() {
        return (HmacKeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final HmacParams getParams() {
        // An unset params field reads as HmacParams' default instance, so callers never see null
        // here.
        return params == null ? HmacParams.getDefaultInstance() : params;
    }

    public final int getKeySize() {
        return keySize;
    }

    /**
     * Answers the base class's requests by number: 1 gives the byte 1, 4 a new empty message, 5 a
     * new builder and 6 the shared default. Any other number gives null.
     */
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new HmacKeyFormat();
            case 5:
                return new HmacKeyFormatBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
