/*
 * A message with one field, the IV size in bytes, which stays 0 until setIvSize writes it. A
 * shared default instance is registered when the class loads.
 */
package exam.support;

/** The parameters of AES-CTR keys: the IV size in bytes. */
public final class AesCtrParams extends MessageImpl implements MessageLiteOrBuilder {
    private static final AesCtrParams DEFAULT_INSTANCE = new AesCtrParams();
    private int ivSize;

    static {
        registerDefaultInstance(AesCtrParams.class, DEFAULT_INSTANCE);
    }

    public static AesCtrParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes straight into the given message, so passing the shared default instance would change
     * what every getDefaultInstance caller sees.
     */
    public static void setIvSize(AesCtrParams message, int value) {
        message.ivSize = value;
    }

    public static AesCtrParamsBuilder newBuilder() {
        return (AesCtrParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getIvSize() {
        return ivSize;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AesCtrParams();
            case 5:
                return new AesCtrParamsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
