/*
 * A message holding the parameters and byte size for new AES-CTR keys. Static setters write the
 * fields straight into a given message, getters read them back, and dynamicMethod answers a fixed
 * set of method codes.
 */
package exam.support;

/** The format of new AES-CTR keys: parameters and key size in bytes. */
public final class AesCtrKeyFormat extends MessageImpl implements MessageLiteOrBuilder {
    private static final AesCtrKeyFormat DEFAULT_INSTANCE = new AesCtrKeyFormat();
    private AesCtrParams params;
    private int keySize;

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered at class load.
        registerDefaultInstance(AesCtrKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static AesCtrKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(AesCtrKeyFormat message, AesCtrParams value) {
        message.params = value;
    }

    public static void setKeySize(AesCtrKeyFormat message, int value) {
        message.keySize = value;
    }

    public static AesCtrKeyFormatBuilder newBuilder() {
        return (AesCtrKeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final AesCtrParams getParams() {
        // An unset params falls back to the AesCtrParams default rather than null, so callers
        // never get null here.
        return params == null ? AesCtrParams.getDefaultInstance() : params;
    }

    public final int getKeySize() {
        return keySize;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Four codes return fixed results: a byte, a new message, a new builder or the shared
        // default. Any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AesCtrKeyFormat();
            case 5:
                return new AesCtrKeyFormatBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
