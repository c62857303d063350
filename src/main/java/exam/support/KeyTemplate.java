/*
 * Message for a key template holding a version, an output prefix type and raw template bytes. A
 * shared default instance is registered when the class loads. Fields change only through static
 * setters that write into a given instance, and dynamicMethod hands out new instances, builders or
 * the default by code.
 */
package exam.support;

/** Describes the kind of key to make: its type, format and output prefix. */
public class KeyTemplate extends MessageImpl implements MessageLiteOrBuilder {
    private static final KeyTemplate DEFAULT_INSTANCE = new KeyTemplate();
    private int version;
    /**
     * Starts as UNKNOWN_PREFIX with empty bytes rather than null, so an unset template still has
     * values.
     */
    private OutputPrefixType outputPrefix = OutputPrefixType.UNKNOWN_PREFIX;
    private Bytes keyTemplate = Bytes.EMPTY;

    static {
        // Runs after DEFAULT_INSTANCE is built, because static initializers run in source order.
        registerDefaultInstance(KeyTemplate.class, DEFAULT_INSTANCE);
    }

    public static KeyTemplate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The setters change the passed message in place and check nothing, so null values are
     * accepted as given.
     */
    public static void setVersion(KeyTemplate message, int value) {
        message.version = value;
    }

    public static void setOutputPrefix(KeyTemplate message, OutputPrefixType value) {
        message.outputPrefix = value;
    }

    public static void setKeyTemplate(KeyTemplate message, Bytes value) {
        message.keyTemplate = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 1 answers the byte 1, 4 a new empty message, 5 a new builder, 6 the shared default,
        // and any other code null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new KeyTemplate();
            case 5:
                return new KeyTemplateBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
