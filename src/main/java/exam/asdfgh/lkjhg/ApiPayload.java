/*
 * Payload message with no fields of its own. Its default instance is registered when the class
 * loads. dynamicMethod answers the base class's requests for that instance, a new instance and a
 * one-byte flag.
 */
package exam.asdfgh.lkjhg;

import exam.support.MessageImpl;
import exam.support.MessageLiteOrBuilder;

/** The payload message held by {@link ApiMessage}. */
public final class ApiPayload extends MessageImpl implements MessageLiteOrBuilder {
    private static final ApiPayload DEFAULT_INSTANCE = new ApiPayload();

    static {
        // Runs once, when the class is initialised, so the default instance is registered before
        // any instance is used.
        registerDefaultInstance(ApiPayload.class, DEFAULT_INSTANCE);
    }

    public static ApiPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Codes 1, 4 and 6 return the flag byte 1, a new empty instance and the shared default;
        // every other code, including 5, returns null, so no builder is offered.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ApiPayload();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
