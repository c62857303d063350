/*
 * Defines a message holding a header, a list of items and a bit field, with one default instance
 * created and registered with MessageImpl when the class loads.
 */
package exam.support;

import java.util.List;

public final class ProtoMessage extends MessageImpl implements MessageLiteOrBuilder {
    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        MessageImpl.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoHeader header;
    private ProtobufList items = MessageImpl.emptyProtobufList();
    private int bitField;

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final List getItems() {
        return items;
    }

    // Dispatches the generated-message operations by their numeric code
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code is shifted down by one before matching, so method 1 returns byte 1, 3 returns
        // message info, 4 a new message, 5 a builder and 6 the default instance. Codes 2, 7 and
        // any others return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{
                        "", "",
                        Expression.class,
                        ""
                };
                return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public final ProtoHeader getHeader() {
        // Never returns null: an unset header falls back to ProtoHeader's default instance.
        return header == null ? ProtoHeader.getDefaultInstance() : header;
    }
}
