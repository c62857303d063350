/*
 * A protobuf-lite style message with a name, a list field and a flag. Its single default instance
 * is registered with MessageImpl when the class loads, and dynamicMethod answers the runtime's
 * numbered requests.
 */
package exam.support;

public final class SettingsMessage extends MessageImpl implements MessageLiteOrBuilder {
    public SettingsMessage() {
        this.name = "";
        this.fieldList = MessageImpl.emptyProtobufList();
    }
    /**
     * Declared before the static block, so the instance already exists when it is registered; the
     * constructor starts it with an empty name and an empty list.
     */
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    private int bitField0;
    static {
        MessageImpl.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }
    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private ProtobufList fieldList;
    private String name;
    private boolean enabled;

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // The request number is shifted down by one. So 1 returns the byte 1, 3 returns message
        // info, 4 returns a new message, 5 returns a builder and 6 returns the default instance; 2
        // and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldInfo = {"", "", "", ProtoRecord.class, ""};
                return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
    public final String getName() {
        return this.name;
    }
}
