/*
 * Holds, as a lite message, an HMAC key's hash choice and tag size: the params that HmacKeyFormat
 * carries. HmacParamsBuilder writes the fields through the static setters, and HmacKeyValidator
 * reads them back to check that the hash is known and the tag fits its output.
 */
package exam.support;

/** The parameters of HMAC keys: hash (1 SHA-1, 2 SHA-384, 3 SHA-256, 4 SHA-512, 5 SHA-224) and tag size in bytes. */
public final class HmacParams extends MessageImpl implements MessageLiteOrBuilder {
    private static final HmacParams DEFAULT_INSTANCE = new HmacParams();
    private int hash;
    private int tagSize;

    static {
        registerDefaultInstance(HmacParams.class, DEFAULT_INSTANCE);
    }

    public static HmacParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setHash(HmacParams message, int value) {
        message.hash = value;
    }

    public static void setTagSize(HmacParams message, int value) {
        message.tagSize = value;
    }

    public static HmacParamsBuilder newBuilder() {
        return (HmacParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getHash() {
        return hash;
    }

    public final int getTagSize() {
        return tagSize;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Answers the base class's requests by number: 1 gives the byte 1, 4 a new empty message,
        // 5 a new builder and 6 the shared default. Any other number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new HmacParams();
            case 5:
                return new HmacParamsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
