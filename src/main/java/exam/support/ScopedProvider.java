/*
 * Supplies one MessageBuilder2 per message by calling create on the stored builder and registering
 * the message under this provider's fixed name.
 */
package exam.support;

public final class ScopedProvider implements BuilderProvider {

  public final MessageBuilder2 builder;
  public final String name;

  public ScopedProvider(MessageBuilder2 builder, String name) {
    this.builder = builder;
    this.name = name;
  }

  @Override
  public final MessageBuilder2 create(Message2 message) {
    MessageBuilder2 messageBuilder = builder.create();
    // Every builder it returns carries the same name.
    messageBuilder.register(name, message);
    return messageBuilder;
  }
}
