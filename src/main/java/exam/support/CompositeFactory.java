package exam.support;

/**
 * A {@link MessageFactory} that creates instances based on any of the given
 * <code>factories</code>.
 */
public final class CompositeFactory implements MessageFactory {
  public final MessageFactory[] factories;
  public CompositeFactory(MessageFactory... factories) {
    this.factories = factories;
  }
  /**
   * @return true only if at least one of the given <code>factories</code> returns
   *   true for a call to {@link #supports(Class)}.
   */
  @Override
  public final boolean supports(Class messageType) {
    for (int i = 0; i < factories.length; i++) {
      MessageFactory factory = factories[i];
      if (factory.supports(messageType)) {
        return true;
      }
    }
    return false;
  }
  /**
   * Creates and returns a handler that can handle messages of the
   * given <code>messageType</code>.
   */
  @Override
  public final MessageHandler create(Class messageType) {
    // Factories are consulted in array order; the first one whose supports returns true creates
    // the handler, so earlier entries take precedence.
    for (int i = 0; i < factories.length; i++) {
      MessageFactory factory = factories[i];
      if (factory.supports(messageType)) {
        return factory.create(messageType);
      }
    }
    // Reached only when no consulted factory supports the type, so callers should check supports
    // first to avoid this exception.
    throw new UnsupportedOperationException("No factory is available for message type: ".concat(
        messageType.getName()));
  }
}
