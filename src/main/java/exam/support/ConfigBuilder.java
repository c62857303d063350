/*
 * Fluent builder for a ConfigProto message that starts from the default instance; each mutator
 * calls ensureMutable, changes this.message through a static ConfigProto helper, then returns this
 * so calls can be chained.
 */
package exam.support;

public final class ConfigBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
  public ConfigBuilder() {
    super(ConfigProto.getDefaultInstance());
  }
  
  public ConfigBuilder(ExtensionRegistryLite x) {
    super(ConfigProto.getDefaultInstance());
  }
  
  public final ConfigBuilder setDefaultValue(int x) {
    // ensureMutable has to run before the write, because the helper changes whatever object
    // this.message holds at that moment.
    ensureMutable();
    ConfigProto.setDefaultValue((ConfigProto) this.message, x);
    return this;
  }
  
  /**
   * The whole iterable is passed to the helper in one call, so one builder call can append many
   * entries.
   */
  public final ConfigBuilder addImports(Iterable x) {
    ensureMutable();
    ConfigProto.addImports((ConfigProto) this.message, x);
    return this;
  }
  
  public final ConfigBuilder addNatives(Iterable x) {
    ensureMutable();
    ConfigProto.addNatives((ConfigProto) this.message, x);
    return this;
  }
  
  public final ConfigBuilder setPackageLevel(int x) {
    ensureMutable();
    ConfigProto.setPackageLevel((ConfigProto) this.message, x);
    return this;
  }
  
  public final ConfigBuilder addPublics(Iterable x) {
    ensureMutable();
    ConfigProto.addPublics((ConfigProto) this.message, x);
    return this;
  }
  
  /**
   * The mark methods take no value and only pass the message to their helper, so repeating a call
   * just repeats the same helper call.
   */
  public final ConfigBuilder markReturn() {
    ensureMutable();
    ConfigProto.markReturn((ConfigProto) this.message);
    return this;
  }
  
  public final ConfigBuilder markStatic() {
    ensureMutable();
    ConfigProto.markStatic((ConfigProto) this.message);
    return this;
  }
  
  public final ConfigBuilder markSwitch() {
    ensureMutable();
    ConfigProto.markSwitch((ConfigProto) this.message);
    return this;
  }
  
  public final ConfigBuilder markThrows() {
    ensureMutable();
    ConfigProto.markThrows((ConfigProto) this.message);
    return this;
  }
  
  public final ConfigBuilder addWhiles(Iterable x) {
    ensureMutable();
    ConfigProto.addWhiles((ConfigProto) this.message, x);
    return this;
  }
}
