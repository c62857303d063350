/*
 * An empty message type like Expression, with a builder as well: its default instance is
 * registered when the class loads, and dynamicMethod code 5 returns a FieldEntryBuilder that
 * starts from that default.
 */
package exam.support;

/** One field entry of a struct. */
public final class FieldEntry extends MessageImpl implements MessageLiteOrBuilder {
    private static final FieldEntry DEFAULT_INSTANCE = new FieldEntry();

    static {
        registerDefaultInstance(FieldEntry.class, DEFAULT_INSTANCE);
    }

    public static FieldEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FieldEntry();
            case 5:
                // The null marker is fine here because the builder's constructor never reads it.
                return new FieldEntryBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
