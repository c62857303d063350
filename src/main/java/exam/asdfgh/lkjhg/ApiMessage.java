/*
 * Holds one ApiPayload field and hooks it into the MessageImpl runtime. A shared default instance
 * is created and registered with MessageImpl when the class is initialized. newBuilder and
 * parseFrom both start from that default instance. The runtime calls dynamicMethod with a numeric
 * code to get a new instance, a builder, the default instance or the message info.
 */
package exam.asdfgh.lkjhg;

import exam.support.Bytes;
import exam.support.ExtensionRegistryLite;
import exam.support.KeyParseException;
import exam.support.MessageImpl;
import exam.support.MessageLiteOrBuilder;

public final class ApiMessage extends MessageImpl
        implements MessageLiteOrBuilder {
    public static ApiMessageBuilder newBuilder() {
        return (ApiMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The field initializer runs before the static block below, so the registered instance is
     * never null.
     */
    private final static ApiMessage DEFAULT_INSTANCE = new ApiMessage();
    static {
        MessageImpl.registerDefaultInstance(
                ApiMessage.class, DEFAULT_INSTANCE);
    }
    public static ApiMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private ApiPayload value;

    public static void setValue(ApiMessage msg,
                                ApiPayload val) {
        // The getClass call throws NullPointerException on a null payload before the field is
        // assigned.
        val.getClass();
        msg.value = val;
    }

    public final ApiPayload getValue() {
        // An unset field reads as the payload's default instance, so callers never get null.
        return this.value == null ? ApiPayload.getDefaultInstance() : this.value;
    }

    public static ApiMessage parseFrom(Bytes msg, ExtensionRegistryLite mxr)
            throws KeyParseException {
        return (ApiMessage) MessageImpl.parseFrom(DEFAULT_INSTANCE, msg, mxr);
    }
    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0,
                                      Object arg1) {
        switch (methodToInvoke) {
            case 1: {
                return (byte) 1;
            }
            case 3: {
                Object[] objects = { "" };
                String info =
                        "";
                return MessageImpl.newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return new ApiMessage();
            }
            case 5: {
                return new ApiMessageBuilder(null);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
        }
        // Any code without a case above, such as 2, yields null.
        return null;
    }

    public ApiMessage() {}


}
