/*
 * Message type with a bit field and two string fields that start empty; dynamicMethod maps an
 * operation number to a constant byte, message info, a new instance, a builder or the shared
 * default instance.
 */
package exam.support;

public final class ProtoRecord extends MessageImpl implements MessageLiteOrBuilder {
  private int bitField;
  private String label = "";
  private String detail = "";

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
    // The switch matches on the number minus one, so 1 returns the byte 1, 3 the message info, 6
    // the default instance, and 2 or any unmatched number gives null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
        return new ProtoRecord();
      case 4:
        return new ProtoMessageBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

  static {
    MessageImpl.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
  }

  public static ProtoRecord getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
