/*
 * Message holding a list of FieldEntry values, with one default instance shared through
 * registration. addEntry appends through copy-on-write on the list, and dynamicMethod answers the
 * base class's numbered requests.
 */
package exam.support;

/** A struct: its field entries. */
public final class StructMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final StructMessage DEFAULT_INSTANCE = new StructMessage();
    private ProtobufList entries = emptyProtobufList();

    static {
        registerDefaultInstance(StructMessage.class, DEFAULT_INSTANCE);
    }

    public static StructMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void addEntry(StructMessage message, FieldEntry value) {
        // Calling getClass on a null value throws NullPointerException before the list is touched.
        value.getClass();
        // A list that reports itself unmodifiable is replaced by a mutable copy first, so the add
        // never writes into a list shared with another message.
        if (!message.entries.isModifiable()) {
            message.entries = mutableCopy(message.entries);
        }
        message.entries.add(value);
    }

    public final FieldEntry getEntry(int index) {
        // Throws when index is out of range; entries are stored untyped and cast back here.
        return (FieldEntry) entries.get(index);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new StructMessage();
            case 5:
                return new StructBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
