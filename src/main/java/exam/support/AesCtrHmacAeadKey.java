/*
 * Message object for a key made of an AES-CTR part and an HMAC part, each with its own key bytes
 * and parameters, plus a version. Instances come from newBuilder or parseFrom, and both start from
 * the single DEFAULT_INSTANCE registered in the static block. The static setters write directly
 * into the message passed to them. Getters for message-typed fields never return null, because an
 * unset field reads as that type's default instance. The byte fields start as Bytes.EMPTY.
 */
package exam.support;

/** An AES-CTR-HMAC AEAD key: version, the AES key bytes and parameters, the HMAC key bytes and parameters. */
public final class AesCtrHmacAeadKey extends MessageImpl implements MessageLiteOrBuilder {
    /**
     * Shared template that newBuilder and parseFrom start from. getDefaultInstance returns this
     * same object every time.
     */
    private static final AesCtrHmacAeadKey DEFAULT_INSTANCE = new AesCtrHmacAeadKey();
    private int version;
    private Bytes keyValue = Bytes.EMPTY;
    private AesCtrParams aesParams;
    private Bytes hmacKeyValue = Bytes.EMPTY;
    private HmacParams hmacParams;

    static {
        // Runs once during class initialization, so registration happens before any static method
        // of this class can run.
        registerDefaultInstance(AesCtrHmacAeadKey.class, DEFAULT_INSTANCE);
    }

    public static AesCtrHmacAeadKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutates the given message in place and returns nothing, so the caller keeps working with the
     * same object.
     */
    public static void setVersion(AesCtrHmacAeadKey message, int value) {
        message.version = value;
    }

    public static void setKeyValue(AesCtrHmacAeadKey message, Bytes value) {
        message.keyValue = value;
    }

    public static void setAesParams(AesCtrHmacAeadKey message, AesCtrParams value) {
        message.aesParams = value;
    }

    public static void setHmacKeyValue(AesCtrHmacAeadKey message, Bytes value) {
        message.hmacKeyValue = value;
    }

    public static void setHmacParams(AesCtrHmacAeadKey message, HmacParams value) {
        message.hmacParams = value;
    }

    public static AesCtrHmacAeadKeyBuilder newBuilder() {
        return (AesCtrHmacAeadKeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesCtrHmacAeadKey parseFrom(Bytes data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
        return (AesCtrHmacAeadKey) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return version;
    }

    public final Bytes getKeyValue() {
        return keyValue;
    }

    public final AesCtrParams getAesParams() {
        // Setting this field to null through setAesParams makes this getter fall back to the
        // default params.
        return aesParams == null ? AesCtrParams.getDefaultInstance() : aesParams;
    }

    public final Bytes getHmacKeyValue() {
        return hmacKeyValue;
    }

    public final HmacParams getHmacParams() {
        return hmacParams == null ? HmacParams.getDefaultInstance() : hmacParams;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on the number: 1 returns the byte 1, 4 a new empty key, 5 a new builder and 6
        // the shared default. Any other number returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AesCtrHmacAeadKey();
            case 5:
                return new AesCtrHmacAeadKeyBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
