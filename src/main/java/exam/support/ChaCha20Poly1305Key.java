/*
 * Holds a version number and key bytes as a message; the static setters that the builder calls
 * write these fields directly. A single default instance is registered when the class loads and
 * serves as the prototype for parsing and for building.
 */
package exam.support;

/** A ChaCha20-Poly1305 key: version and 32 key bytes. */
public final class ChaCha20Poly1305Key extends MessageImpl implements MessageLiteOrBuilder {
    private static final ChaCha20Poly1305Key DEFAULT_INSTANCE = new ChaCha20Poly1305Key();
    private int version;
    /**
     * Starts as Bytes.EMPTY rather than null, so a key whose bytes were never set still returns an
     * object from getKeyValue.
     */
    private Bytes keyValue = Bytes.EMPTY;

    static {
        registerDefaultInstance(ChaCha20Poly1305Key.class, DEFAULT_INSTANCE);
    }

    public static ChaCha20Poly1305Key getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setVersion(ChaCha20Poly1305Key message, int value) {
        message.version = value;
    }

    public static void setKeyValue(ChaCha20Poly1305Key message, Bytes value) {
        message.keyValue = value;
    }

    public static ChaCha20Poly1305KeyBuilder newBuilder() {
        return (ChaCha20Poly1305KeyBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChaCha20Poly1305Key parseFrom(Bytes data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
        return (ChaCha20Poly1305Key) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return version;
    }

    public final Bytes getKeyValue() {
        return keyValue;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Answers MessageImpl's numbered requests: 1 gives byte 1, 4 a new empty key, 5 a builder
        // and 6 the shared default; any other number gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ChaCha20Poly1305Key();
            case 5:
                return new ChaCha20Poly1305KeyBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
