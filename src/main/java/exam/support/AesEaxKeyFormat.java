/*
 * Message object that describes a requested AES-EAX key: its parameters and its key size in bytes.
 * Like the key messages, it keeps one registered default instance that builders and parsing start
 * from. Its static setters write into a given message. Its params getter returns the default
 * params instead of null.
 */
package exam.support;

/** The format of new AES-EAX keys: parameters and key size in bytes. */
public final class AesEaxKeyFormat extends MessageImpl implements MessageLiteOrBuilder {
    private static final AesEaxKeyFormat DEFAULT_INSTANCE = new AesEaxKeyFormat();
    private AesEaxParams params;
    /**
     * Size in bytes. The factory first passes it to the AES key-size check and then generates
     * exactly this many random bytes.
     */
    private int keySize;

    static {
        registerDefaultInstance(AesEaxKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static AesEaxKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setParams(AesEaxKeyFormat message, AesEaxParams value) {
        message.params = value;
    }

    public static void setKeySize(AesEaxKeyFormat message, int value) {
        message.keySize = value;
    }

    public static AesEaxKeyFormatBuilder newBuilder() {
        return (AesEaxKeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesEaxKeyFormat parseFrom(Bytes data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
        return (AesEaxKeyFormat) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final AesEaxParams getParams() {
        return params == null ? AesEaxParams.getDefaultInstance() : params;
    }

    public final int getKeySize() {
        return keySize;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // 1 returns the byte 1, 4 a new format, 5 a builder and 6 the shared default. Any other
        // number returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AesEaxKeyFormat();
            case 5:
                return new AesEaxKeyFormatBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
