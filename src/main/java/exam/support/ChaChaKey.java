package exam.support;

/** The key format of ChaCha20-Poly1305 keys; it has no fields. */
public final class ChaChaKey extends MessageImpl implements MessageLiteOrBuilder {
    private static final ChaChaKey DEFAULT_INSTANCE = new ChaChaKey();

    static {
        // Registered when the class loads, so parseFrom can find the default instance.
        registerDefaultInstance(ChaChaKey.class, DEFAULT_INSTANCE);
    }

    public static ChaChaKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ChaChaKey parseFrom(Bytes data, ExtensionRegistry3 extensionRegistry) throws KeyParseException {
        return (ChaChaKey) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes not listed here return null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ChaChaKey();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
