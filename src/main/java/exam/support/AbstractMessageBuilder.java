/*
 * Keeps a mutable message that callers edit in place; buildPartial freezes and returns that same
 * object, and ensureMutable, run before the next change, swaps in a fresh mutable copy merged from
 * it. build also rejects a message whose required fields are unset.
 */
package exam.support;

public abstract class AbstractMessageBuilder<
            MessageType extends MessageImpl<MessageType, BuilderType>,
            BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageLiteOrBuilder {
    protected final MessageImpl defaultInstance;
    protected MessageImpl message;

    protected AbstractMessageBuilder(MessageImpl defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance.newMutableInstance();
    }

    /** Copies a built (immutable) message before the next change, so built messages never change. */
    protected final void ensureMutable() {
        if (!message.isMutable()) {
            MessageImpl copy = defaultInstance.newMutableInstance();
            copy.mergeFrom(message);
            message = copy;
        }
    }

    public MessageImpl buildPartial() {
        if (message.isMutable()) {
            message.makeImmutable();
        }
        return message;
    }

    public MessageImpl build() {
        MessageImpl result = buildPartial();
        // The message is already frozen at this point, so even a failing build leaves it
        // immutable.
        if (!result.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return result;
    }
}
