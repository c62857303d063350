/*
 * Acts as the format message and has no fields: the shared default instance is registered when the
 * class loads, and parseFrom builds instances from bytes through MessageImpl, using that default
 * as the prototype.
 */
package exam.support;

/** The key format of ChaCha20-Poly1305 keys; it has no fields. */
public final class ChaCha20Poly1305KeyFormat extends MessageImpl implements MessageLiteOrBuilder {
    private static final ChaCha20Poly1305KeyFormat DEFAULT_INSTANCE = new ChaCha20Poly1305KeyFormat();

    static {
        registerDefaultInstance(ChaCha20Poly1305KeyFormat.class, DEFAULT_INSTANCE);
    }

    public static ChaCha20Poly1305KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChaCha20Poly1305KeyFormat parseFrom(Bytes data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
        return (ChaCha20Poly1305KeyFormat) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Handles the same numbered requests as the key's dynamicMethod: 1 gives byte 1, 4 a new
        // format and 6 the default; anything else gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ChaCha20Poly1305KeyFormat();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
