/*
 * Builder for ProfileMessage: each setter first calls ensureMutable, then writes through the
 * message's static setter and returns this for chaining.
 */
package exam.support;

public final class ProfileMessageBuilder
   extends AbstractMessageBuilder
   implements MessageLiteOrBuilder {

  public final ProfileMessageBuilder setOptions(Bytes value) {
    this.ensureMutable();
    // The value is stored through setMode, as setFlags below stores through setCount.
    ProfileMessage.setMode((ProfileMessage) this.message, value);
    return this;
  }

  public final ProfileMessageBuilder setFlags(int value) {
    this.ensureMutable();
    ProfileMessage.setCount((ProfileMessage) this.message, value);
    return this;
  }

  public ProfileMessageBuilder() {
    super(ProfileMessage.getDefaultInstance());
  }

  /**
   * The marker is ignored; both constructors start from the default instance.
   */
  public ProfileMessageBuilder(BuilderMarker marker) {
    super(ProfileMessage.getDefaultInstance());
  }
}
