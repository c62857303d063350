/*
 * Lite message with an integer version and a nested RequestConfig, set by static helpers that
 * write the fields directly. A default instance is registered with MessageImpl when the class
 * initializes. newBuilder, parseFrom and the config getter all rely on it.
 */
package exam.support;

public final class RequestMessage extends
    MessageImpl implements
    MessageLiteOrBuilder {

  private int version_;

  public final int getVersion() {
    return version_;
  }

  public static void setVersion(
      RequestMessage instance, int value) {
    instance.version_ = value;
  }

  private RequestConfig config_;

  public final RequestConfig getConfig() {
    RequestConfig result = this.config_;
    // An unset config reads as RequestConfig's default instance, not null.
    return result == null ? RequestConfig.getDefaultInstance() : result;
  }

  public static void setConfig(RequestMessage instance, RequestConfig newValue) {
    // Null is rejected, so the getter's fallback covers only a config that was never set.
    if (newValue == null) {
      throw new NullPointerException();
    }
    instance.config_ = newValue;
  }

  private int unusedValue_;

  public static RequestMessageBuilder newBuilder() {
    return (RequestMessageBuilder) RequestMessage.DEFAULT_INSTANCE
        .createBuilder();
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object p1, Object p2) {
    // Method 1 returns the byte 1, 3 message info, 4 a new message, 5 a builder, 6 the default
    // instance, and any other code null.
    int index = method - 1;
    if (index != 0) {
      if (index != 2) {
        if (index != 3) {
          if (index != 4) {
            if (index != 5) {
              return null;
            }
            return DEFAULT_INSTANCE;
          }
          return new RequestMessageBuilder(null);
        }
        return new RequestMessage();
      }
      Object[] objects = {"", "", ""};
      return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }

  private static final RequestMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RequestMessage();
    MessageImpl.registerDefaultInstance(
        RequestMessage.class, DEFAULT_INSTANCE);
  }

  public static RequestMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RequestMessage parseFrom(Bytes data,
      ExtensionRegistryLite extensionRegistry)
      throws KeyParseException {
    // The default instance serves as the parsing prototype, and KeyParseException reaches the
    // caller.
    return (RequestMessage) MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RequestMessage defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
