/*
 * Holds two int settings, four repeated lists and four boolean marks, each changed only through
 * static methods that take the message to change. Each add method first swaps its list for
 * mutableCopy of it when the list reports it is not modifiable, then appends every value in the
 * order the iterable gives them. dynamicMethod answers the runtime's numbered requests with a
 * fixed answer per number.
 */
package exam.support;

/** Declaration flags, levels and the imported, native, public and loop entries. */
public final class ConfigProto extends MessageImpl implements MessageLiteOrBuilder {
    /**
     * The one shared default, registered under ConfigProto.class in the static block below and
     * returned by getDefaultInstance and dynamicMethod case 6.
     */
    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();
    private int defaultValue;
    private int packageLevel;
    /**
     * All four lists start as emptyProtobufList(); an add method replaces one only when it is not
     * modifiable, so appends go to a list of the message's own.
     */
    private ProtobufList imports = emptyProtobufList();
    private ProtobufList natives = emptyProtobufList();
    private ProtobufList publics = emptyProtobufList();
    private ProtobufList whiles = emptyProtobufList();
    private boolean isReturn;
    private boolean isStatic;
    private boolean isSwitch;
    private boolean isThrows;

    static {
        registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDefaultValue(ConfigProto message, int value) {
        message.defaultValue = value;
    }

    public static void setPackageLevel(ConfigProto message, int value) {
        message.packageLevel = value;
    }

    public static void addImports(ConfigProto message, Iterable values) {
        // Checking before appending means an empty iterable still makes the list modifiable if it
        // was not.
        if (!message.imports.isModifiable()) {
            message.imports = mutableCopy(message.imports);
        }
        for (Object value : values) {
            message.imports.add(value);
        }
    }

    public static void addNatives(ConfigProto message, Iterable values) {
        if (!message.natives.isModifiable()) {
            message.natives = mutableCopy(message.natives);
        }
        for (Object value : values) {
            message.natives.add(value);
        }
    }

    public static void addPublics(ConfigProto message, Iterable values) {
        if (!message.publics.isModifiable()) {
            message.publics = mutableCopy(message.publics);
        }
        for (Object value : values) {
            message.publics.add(value);
        }
    }

    public static void addWhiles(ConfigProto message, Iterable values) {
        if (!message.whiles.isModifiable()) {
            message.whiles = mutableCopy(message.whiles);
        }
        for (Object value : values) {
            message.whiles.add(value);
        }
    }

    /**
     * The mark methods only ever set their flag to true; nothing in this class clears one.
     */
    public static void markReturn(ConfigProto message) {
        message.isReturn = true;
    }

    public static void markStatic(ConfigProto message) {
        message.isStatic = true;
    }

    public static void markSwitch(ConfigProto message) {
        message.isSwitch = true;
    }

    public static void markThrows(ConfigProto message) {
        message.isThrows = true;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Case 1 answers byte 1, case 4 a new empty message, case 5 a new builder and case 6 the
        // shared default; any other number, 2 and 3 included, yields null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ConfigProto();
            case 5:
                return new ConfigBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
