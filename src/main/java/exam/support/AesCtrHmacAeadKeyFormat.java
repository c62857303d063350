/*
 * Message object that describes how to make a new combined key: one AES-CTR key format and one
 * HMAC key format. It follows the same pattern as the key messages. One default instance is
 * registered. Static setters write into the message they are given. Builders and parsing start
 * from the default. Getters return the nested type's default instance, never null, when a field is
 * unset. The key factory parses these bytes and then reads both nested formats to validate them
 * and to create keys.
 */
package exam.support;

/** The format of new AES-CTR-HMAC AEAD keys: the AES-CTR and the HMAC key formats. */
public final class AesCtrHmacAeadKeyFormat extends MessageImpl implements MessageLiteOrBuilder {
    private static final AesCtrHmacAeadKeyFormat DEFAULT_INSTANCE = new AesCtrHmacAeadKeyFormat();
    private AesCtrKeyFormat aesCtrKeyFormat;
    private HmacKeyFormat hmacKeyFormat;

    static {
        registerDefaultInstance(AesCtrHmacAeadKeyFormat.class, DEFAULT_INSTANCE);
    }

    public static AesCtrHmacAeadKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setAesCtrKeyFormat(AesCtrHmacAeadKeyFormat message, AesCtrKeyFormat value) {
        message.aesCtrKeyFormat = value;
    }

    public static void setHmacKeyFormat(AesCtrHmacAeadKeyFormat message, HmacKeyFormat value) {
        message.hmacKeyFormat = value;
    }

    public static AesCtrHmacAeadKeyFormatBuilder newBuilder() {
        return (AesCtrHmacAeadKeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AesCtrHmacAeadKeyFormat parseFrom(Bytes data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
        return (AesCtrHmacAeadKeyFormat) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final AesCtrKeyFormat getAesCtrKeyFormat() {
        // An absent AES-CTR part reads as AesCtrKeyFormat's default instance, so callers such as
        // validateKeyFormat can chain getters without null checks.
        return aesCtrKeyFormat == null ? AesCtrKeyFormat.getDefaultInstance() : aesCtrKeyFormat;
    }

    public final HmacKeyFormat getHmacKeyFormat() {
        // Follows the same fallback rule as the AES-CTR part, so an unset HMAC format still gives
        // the factory a size and parameters to check.
        return hmacKeyFormat == null ? HmacKeyFormat.getDefaultInstance() : hmacKeyFormat;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Uses the same numbered dispatch as the key messages: 1 gives the byte 1, 4 a new format,
        // 5 a builder and 6 the shared default. Any other number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AesCtrHmacAeadKeyFormat();
            case 5:
                return new AesCtrHmacAeadKeyFormatBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
