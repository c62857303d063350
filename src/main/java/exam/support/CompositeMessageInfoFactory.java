/*
 * Merges several MessageInfoFactory instances into one by asking each in array order. isSupported
 * is true if any factory supports the type. messageInfoFor hands the request to the first factory
 * that supports it and throws when none does.
 */
package exam.support;

/**
 * A {@link MessageInfoFactory} that gives message info from any of the given
 * <code>factories</code>.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
  /**
   * The constructor stores the array as passed, without copying it. With an empty array,
   * isSupported always returns false and messageInfoFor always throws.
   */
  public final MessageInfoFactory[] factories;
  public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
    this.factories = factories;
  }
  /**
   * @return true only if at least one of the given <code>factories</code> returns
   *   true for a call to {@link #isSupported(Class)}.
   */
  @Override
  public final boolean isSupported(Class messageType) {
    // Stops at the first match, so later factories are not asked once one of them supports the
    // type.
    for (int i = 0; i < factories.length; i++) {
      MessageInfoFactory factory = factories[i];
      if (factory.isSupported(messageType)) {
        return true;
      }
    }
    return false;
  }
  /**
   * Returns the message info for messages of the
   * given <code>messageType</code>.
   */
  @Override
  public final MessageInfo messageInfoFor(Class messageType) {
    // Factories are consulted in array order; the first one whose isSupported returns true gives
    // the info, so earlier entries take precedence.
    for (int i = 0; i < factories.length; i++) {
      MessageInfoFactory factory = factories[i];
      if (factory.isSupported(messageType)) {
        return factory.messageInfoFor(messageType);
      }
    }
    // Reached only when no consulted factory supports the type, so callers should check supports
    // first to avoid this exception.
    throw new UnsupportedOperationException("No factory is available for message type: ".concat(
        messageType.getName()));
  }
}
