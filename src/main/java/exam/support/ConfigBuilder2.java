package exam.support;

/**
 * Every setter checks the builder is still open before changing the wrapped message.
 */
public final class ConfigBuilder2
   extends AbstractMessageBuilder
   implements MessageLiteOrBuilder {

  public final ConfigBuilder2 setOptions(Bytes value) {
    this.ensureMutable();
    ProfileMessage.setMode((ProfileMessage) this.message, value);
    return this;
  }

  public final ConfigBuilder2 setFlags(int value) {
    this.ensureMutable();
    // Resets the count to 0; the passed value is not read.
    ProfileMessage.clearCount((ProfileMessage) this.message, 0);
    return this;
  }

  public ConfigBuilder2() {
    super(ProfileMessage.getDefaultInstance());
  }

  public ConfigBuilder2(BuilderMarker marker) {
    super(ProfileMessage.getDefaultInstance());
  }
}
