package exam.asdfgh.lkjhg;

public final class ApiMessage extends LiteMessage
        implements MessageAccessor {
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private final static ApiMessage DEFAULT_INSTANCE = new ApiMessage();
    static {
        LiteMessage.registerDefaultInstance(
                ApiMessage.class, DEFAULT_INSTANCE);
    }
    public static ApiMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private ApiPayload value;

    public static void setValue(ApiMessage msg,
                                ApiPayload val) {
        val.getClass();
        msg.value = val;
    }

    public final ApiPayload getValue() {
        return this.value == null ? ApiPayload.getDefaultInstance() : this.value;
    }

    public static ApiMessage parseFrom(Bytes msg, ExtensionRegistry3 mxr)
            throws KeyParseException {
        return (ApiMessage) LiteMessage.parseMessage(DEFAULT_INSTANCE, msg, mxr);
    }
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object s1,
                                      Object s2) {
        switch (methodToInvoke) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objects = { "" };
                String info =
                        "";
                return LiteMessage.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return new ApiMessage();
            }
            case 5: {
                return new Builder(null);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public ApiMessage() {}


}
