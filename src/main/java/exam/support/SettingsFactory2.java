/*
 * Holds one keyset entry's fields in a message type whose shared empty default is registered when
 * the class loads. The static setters write a field on the given instance directly. dynamicMethod
 * answers by numeric code: 1 gives the byte 1, 4 a new empty instance, 5 a new SettingsBuilder, 6
 * the shared default, and any other code null.
 */
package exam.support;

/** One key entry of a keyset: count, default value, type id and output prefix option. */
public final class SettingsFactory2 extends MessageImpl implements MessageLiteOrBuilder {
    private static final SettingsFactory2 DEFAULT_INSTANCE = new SettingsFactory2();
    private int count;
    private KeyData defaultValue;
    private int typeId;
    /**
     * Stays UNKNOWN_PREFIX until setOption is called.
     */
    private OutputPrefixType option = OutputPrefixType.UNKNOWN_PREFIX;

    static {
        registerDefaultInstance(SettingsFactory2.class, DEFAULT_INSTANCE);
    }

    public static SettingsFactory2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(SettingsFactory2 message, int value) {
        message.count = value;
    }

    public static void setDefaultValue(SettingsFactory2 message, KeyData value) {
        message.defaultValue = value;
    }

    public static void setTypeId(SettingsFactory2 message, int value) {
        message.typeId = value;
    }

    public static void setOption(SettingsFactory2 message, OutputPrefixType value) {
        message.option = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SettingsFactory2();
            case 5:
                return new SettingsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
