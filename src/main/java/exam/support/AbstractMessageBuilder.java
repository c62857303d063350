package exam.support;

/**
 * Self-referential type parameters tie each message type to its builder.
 */
public abstract class AbstractMessageBuilder<
            MessageType extends MessageImpl<MessageType, BuilderType>,
            BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements MessageLiteOrBuilder {
}
