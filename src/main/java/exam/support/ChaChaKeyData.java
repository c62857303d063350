package exam.support;

/** A ChaCha20-Poly1305 key: version and 32 key bytes. */
public final class ChaChaKeyData extends MessageImpl implements MessageLiteOrBuilder {
    private static final ChaChaKeyData DEFAULT_INSTANCE = new ChaChaKeyData();
    private int version;
    /**
     * Starts as Bytes.EMPTY, so an unset key reads as empty, not null.
     */
    private Bytes keyValue = Bytes.EMPTY;

    static {
        registerDefaultInstance(ChaChaKeyData.class, DEFAULT_INSTANCE);
    }

    public static ChaChaKeyData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These write the message directly; the builder calls them only after ensureMutable.
     */
    public static void setVersion(ChaChaKeyData message, int value) {
        message.version = value;
    }

    /**
     * Stored as given, with no copy and no length check.
     */
    public static void setKeyValue(ChaChaKeyData message, Bytes value) {
        message.keyValue = value;
    }

    public static ChaChaKeyDataBuilder newBuilder() {
        return (ChaChaKeyDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ChaChaKeyData parseFrom(Bytes data, ExtensionRegistry3 extensionRegistry) throws KeyParseException {
        return (ChaChaKeyData) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final int getVersion() {
        return version;
    }

    public final Bytes getKeyValue() {
        return keyValue;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes not listed return null; code 5 gives a builder with no marker.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ChaChaKeyData();
            case 5:
                return new ChaChaKeyDataBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
