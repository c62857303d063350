package exam.support;

/** A message type tied to its builder type. */
public abstract class MessageImpl<M extends MessageImpl<M, B>, B extends AbstractMessageBuilder<M, B>> implements MessageLiteOrBuilder {
}
