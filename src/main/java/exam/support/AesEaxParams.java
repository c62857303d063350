/*
 * A message with one field, the AES-EAX IV size in bytes, left at 0 until setIvSize writes it. Its
 * default instance is built before the static block registers it.
 */
package exam.support;

/** The parameters of AES-EAX keys: the IV size in bytes. */
public final class AesEaxParams extends MessageImpl implements MessageLiteOrBuilder {
    private static final AesEaxParams DEFAULT_INSTANCE = new AesEaxParams();
    private int ivSize;

    static {
        registerDefaultInstance(AesEaxParams.class, DEFAULT_INSTANCE);
    }

    public static AesEaxParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutates the given message in place; called on the shared default instance it would change
     * the value every getDefaultInstance caller reads.
     */
    public static void setIvSize(AesEaxParams message, int value) {
        message.ivSize = value;
    }

    public static AesEaxParamsBuilder newBuilder() {
        return (AesEaxParamsBuilder) DEFAULT_INSTANCE.createBuilder();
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
                return new AesEaxParams();
            case 5:
                return new AesEaxParamsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
