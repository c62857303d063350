/*
 * Request message with three fields. Unset fields default to null callbacks, an empty account name
 * and empty client bytes. The static setters write these fields directly on the message they are
 * given. dynamicMethod answers the base class's requests for a new instance, a builder, the
 * default instance and a one-byte flag.
 */
package exam.support;

/** The request message {@link RequestBuilder} builds: callbacks, an account name and client bytes. */
public final class AccountRequest extends MessageImpl implements MessageLiteOrBuilder {
    /**
     * Shared default registered in the static block; it must not be changed through the static
     * setters, since every caller asking for the default instance gets this same object.
     */
    private static final AccountRequest DEFAULT_INSTANCE = new AccountRequest();
    private CallbackConfig callbacks;
    /**
     * Starts as "" and Bytes.EMPTY rather than null, so a fresh message can be read without null
     * checks.
     */
    private String accountName = "";
    private Bytes client = Bytes.EMPTY;

    static {
        registerDefaultInstance(AccountRequest.class, DEFAULT_INSTANCE);
    }

    public static AccountRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each static setter replaces the field on the message passed in, with no check of the value.
     */
    public static void setCallbacks(AccountRequest message, CallbackConfig value) {
        message.callbacks = value;
    }

    public static void setAccountName(AccountRequest message, String value) {
        message.accountName = value;
    }

    public static void setClient(AccountRequest message, Bytes value) {
        message.client = value;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Code 5 returns a RequestBuilder made with a null argument; codes 1, 4 and 6 give the
        // flag byte 1, a new empty instance and the shared default, and any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new AccountRequest();
            case 5:
                return new RequestBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
