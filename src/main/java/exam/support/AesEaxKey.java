/*
 * Message object for an AES-EAX key holding a version, its parameters and the raw key bytes.
 * Builders and parsing both start from the registered DEFAULT_INSTANCE, and the static setters
 * write into the message passed to them. getParams returns the default AesEaxParams instead of
 * null when the field is unset.
 */
package exam.support;

/** An AES-EAX key: version, parameters and key bytes. */
public final class AesEaxKey extends MessageImpl implements MessageLiteOrBuilder {
    private static final AesEaxKey DEFAULT_INSTANCE = new AesEaxKey();
    private int version;
    private AesEaxParams params;
    /**
     * Starts as Bytes.EMPTY, so a key without key bytes reads as empty bytes until setKeyValue is
     * called.
     */
    private Bytes keyValue = Bytes.EMPTY;

    static {
        registerDefaultInstance(AesEaxKey.class, DEFAULT_INSTANCE);
    }

    public static AesEaxKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(AesEaxKey message, int value) {
        message.version = value;
    }

    public static void setParams(AesEaxKey message, AesEaxParams value) {
        message.params = value;
    }

    public static void setKeyValue(AesEaxKey message, Bytes value) {
        message.keyValue = value;
    }

    /**
     * The cast assumes createBuilder on this default returns an AesEaxKeyBuilder, which matches
     * the builder that dispatch case 5 creates.
     */
    public static AesEaxKeyBuilder newBuilder() {
        return (AesEaxKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesEaxKey parseFrom(Bytes data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
        return (AesEaxKey) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return version;
    }

    public final AesEaxParams getParams() {
        return params == null ? AesEaxParams.getDefaultInstance() : params;
    }

    public final Bytes getKeyValue() {
        return keyValue;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // 1 returns the byte 1, 4 a new empty key, 5 a new builder and 6 the shared default. Any
        // other number returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AesEaxKey();
            case 5:
                return new AesEaxKeyBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
