package exam.support;

/** Creates handlers for message types. */
public interface MessageFactory {
    /**
     * Whether create can make a handler for this raw message class.
     */
    boolean supports(Class messageType);

    MessageHandler create(Class messageType);
}
