package exam.support;

public final class ProfileMessage extends ProtoMessageBase implements Configurable {
    public ProfileMessage() {
    }

    private static final ProfileMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProfileMessage();
        ProtoMessageBase.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the base class's requests, selected by index.
    @Override
    public final Object dispatch(int method, Object arg1, Object arg2) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] args = {"", ""};
                return ProtoMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", args);
            case 3:
                return new ProfileMessage();
            case 4:
                return new ConfigBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigBuilder2 newBuilder() {
        return ((ConfigBuilder2) ProfileMessage.DEFAULT_INSTANCE.createBuilder());
    }

    public static void clearCount(ProfileMessage instance, int invalid) {
        instance.count = 0;
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setMode(ProfileMessage instance, Bytes value) {
        instance.mode = value;
    }

    public static ProfileMessage parseFrom(Bytes data, ExtensionLookup extensions) throws KeyParseException {
        return (ProfileMessage) ProtoMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    private int count;
    private Bytes mode = Bytes.EMPTY;

    public final int getCount() {
        return this.count;
    }

    public final Bytes getMode() {
        return this.mode;
    }
}
