/*
 * Message type holding an int count and a Bytes mode. The static block creates one shared default
 * instance and registers it with MessageImpl. Builders, parsing and dynamicMethod results all
 * start from that instance, and the static setters change the instance they are given.
 */
package exam.support;

public final class ProfileMessage extends MessageImpl implements MessageLiteOrBuilder {
    public ProfileMessage() {
    }

    private static final ProfileMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProfileMessage();
        MessageImpl.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the base class's requests, selected by index.
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        // The index is shifted down by one. So method 1 returns byte 1, method 3 returns the
        // message info, method 4 a new instance, method 5 a builder and method 6 the default
        // instance. Methods 2, 7 and above, and 0 or below, return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] args = {"", ""};
                return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", args);
            case 3:
                return new ProfileMessage();
            case 4:
                return new ProfileMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProfileMessageBuilder newBuilder() {
        // The cast assumes createBuilder on the default instance yields a ProfileMessageBuilder.
        return ((ProfileMessageBuilder) ProfileMessage.DEFAULT_INSTANCE.createBuilder());
    }

    public static void setCount(ProfileMessage instance, int value) {
        instance.count = value;
    }

    public static ProfileMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setMode(ProfileMessage instance, Bytes value) {
        instance.mode = value;
    }

    public static ProfileMessage parseFrom(Bytes data, ExtensionRegistryLite extensions) throws KeyParseException {
        return (ProfileMessage) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    private int count;
    /**
     * Starts as Bytes.EMPTY, so a fresh instance never reports a null mode.
     */
    private Bytes mode = Bytes.EMPTY;

    public final int getCount() {
        return this.count;
    }

    public final Bytes getMode() {
        return this.mode;
    }
}
