/*
 * Builds a ValueMessage from its default instance through chained setters and clearers. Each one
 * hands the cast message to a static ValueMessage method and returns this.
 */
package exam.support;

public final class ValueBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  public ValueBuilder() {
    super(ValueMessage.getDefaultInstance());
  }

  public final ValueBuilder setLongValue(long value) {
    // ensureMutable runs before the static mutator touches message, and every mutating method
    // below keeps the same order.
    ensureMutable();
    ValueMessage.setLongValue((ValueMessage) message, value);
    return this;
  }

  public final ValueBuilder addAllValues(Iterable values) {
    ensureMutable();
    ValueMessage.addAllValues((ValueMessage) message, values);
    return this;
  }

  public final ValueBuilder setStructValue(ValueBuilder valueBuilder) {
    ensureMutable();
    ValueMessage.setStructValue((ValueMessage) message, (ValueMessage) valueBuilder.buildPartial());
    return this;
  }

  public final ValueBuilder setStringValue(String value) {
    ensureMutable();
    ValueMessage.setStringValue((ValueMessage) message, value);
    return this;
  }

  public final ValueBuilder setTypeName(String value) {
    ensureMutable();
    ValueMessage.setTypeName((ValueMessage) message, value);
    return this;
  }

  public final ValueBuilder clearNullValue() {
    ensureMutable();
    ValueMessage.clearNullValue((ValueMessage) message);
    return this;
  }

  public final ValueBuilder clearBoolValue() {
    ensureMutable();
    ValueMessage.clearBoolValue((ValueMessage) message);
    return this;
  }

  public final ValueBuilder clearListValue() {
    ensureMutable();
    ValueMessage.clearListValue((ValueMessage) message);
    return this;
  }

  public final ValueBuilder clearStructValue() {
    ensureMutable();
    ValueMessage.clearStructValue((ValueMessage) message);
    return this;
  }

  public final ValueBuilder setNumberValue(double value) {
    ensureMutable();
    ValueMessage.setNumberValue((ValueMessage) message, value);
    return this;
  }

  /**
   * The extension registry is not read; this builds from the default instance just as the
   * no-argument constructor does.
   */
  public ValueBuilder(ExtensionRegistryLite extensionRegistry) {
    super(ValueMessage.getDefaultInstance());
  }

  public final int getKindCase() {
    // Only reads which kind the message holds, so no ensureMutable call is made.
    return ((ValueMessage) message).getKindCase();
  }

}
