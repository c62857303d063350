/*
 * Implements a message whose kind fields form a one-of: kindCase_ names the kind that is set and
 * kind_ holds its value, and setKind always changes the two together. Static setters change a
 * given instance in place, next to the separate longValue_, typeName_ and values_ fields.
 * dynamicMethod maps method codes to a fresh instance, a builder, the shared default or a byte
 * flag.
 */
package exam.support;

/**
 * A value of one kind at a time (kind case 1 null, 2 number, 3 string, 4 bool, 5 struct, 6 list; 0 none),
 * with a type name, a long value and a list of values.
 */
public final class ValueMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private int kindCase_;
    private Object kind_;
    private long longValue_;
    private String typeName_ = "";
    private ProtobufList values_ = emptyProtobufList();

    static {
        registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getKindCase() {
        return kindCase_;
    }

    private static void setKind(ValueMessage message, int kindCase, Object value) {
        message.kindCase_ = kindCase;
        message.kind_ = value;
    }

    /**
     * Clears only when the current case matches. With a string set (case 3), clearBoolValue leaves
     * it untouched, while clearKind(message, 3) resets both fields to 0 and null.
     */
    private static void clearKind(ValueMessage message, int kindCase) {
        if (message.kindCase_ == kindCase) {
            setKind(message, 0, null);
        }
    }

    public static void setNumberValue(ValueMessage message, double value) {
        // The double is boxed to a Double in kind_; setting any kind replaces the kind set before
        // it.
        setKind(message, 2, value);
    }

    public static void setStringValue(ValueMessage message, String value) {
        // getClass throws NullPointerException on null, so a null string is rejected before the
        // kind changes.
        value.getClass();
        setKind(message, 3, value);
    }

    public static void setStructValue(ValueMessage message, ValueMessage value) {
        // Same null check as setStringValue.
        value.getClass();
        setKind(message, 5, value);
    }

    public static void clearNullValue(ValueMessage message) {
        clearKind(message, 1);
    }

    public static void clearBoolValue(ValueMessage message) {
        clearKind(message, 4);
    }

    public static void clearStructValue(ValueMessage message) {
        clearKind(message, 5);
    }

    public static void clearListValue(ValueMessage message) {
        clearKind(message, 6);
    }

    public static void setLongValue(ValueMessage message, long value) {
        message.longValue_ = value;
    }

    public static void setTypeName(ValueMessage message, String value) {
        // Same null check; typeName_ is never set to null.
        value.getClass();
        message.typeName_ = value;
    }

    public static void addAllValues(ValueMessage message, Iterable values) {
        // The list may be unmodifiable, so it is first replaced with a mutable copy; later calls
        // find it modifiable and append directly.
        if (!message.values_.isModifiable()) {
            message.values_ = mutableCopy(message.values_);
        }
        ListUtils.addAll(values, message.values_);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Only codes 1, 4, 5 and 6 are handled and any other returns null; code 6 always returns
        // the one shared default instance.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ValueMessage();
            case 5:
                return new ValueBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
