/*
 * Protobuf-lite style message holding a version number and a list of Keyset entries. The static
 * initializer creates and registers one default instance, which newBuilder uses to create
 * builders. The static helpers setVersion and addKeys change a given instance directly, and
 * dynamicMethod answers the base class's numbered requests.
 */
package exam.support;

/** A {@code Keyset} contains multiple keys. */
public final class KeysetProto extends MessageImpl
    implements MessageLiteOrBuilder {
  public KeysetProto() {
    keys = emptyProtobufList();
  }

  private int version_;
  private ProtobufList keys;

  /** @return a builder to construct a {@code Keyset}. */
  public static KeysetProtoBuilder newBuilder() {
    return (KeysetProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public final Keyset getKeys(int index) {
    return (Keyset) keys.get(index);
  }

  private static final KeysetProto DEFAULT_INSTANCE;

  /** @return the default instance. */
  public static KeysetProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setVersion(KeysetProto instance, int version) {
    instance.version_ = version;
  }

  static {
    final KeysetProto instance = new KeysetProto();
    DEFAULT_INSTANCE = instance;

    registerDefaultInstance(KeysetProto.class, instance);
  }

  public static void addKeys(KeysetProto instance, Keyset value) {
    // Throws NullPointerException for a null value before the list is touched.
    value.getClass();
    ProtobufList tmp = instance.keys;
    // Copy-on-write: a list that cannot be modified is swapped for a mutable copy before the add.
    if (!tmp.isModifiable()) {
      instance.keys = MessageImpl.mutableCopy(tmp);
    }
    instance.keys.add(value);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1, Object arg2) {
    // The method code is one-based.
    switch (method - 1) {
      case 3:
        return new KeysetProto();
      case 4:
        return new KeysetProtoBuilder(null);
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        {
          java.lang.Object[] objects = new java.lang.Object[] {
            "",
            "",
            Keyset.class,
          };
          String info = "";
          return MessageImpl.newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
        }
      case 5:
        return DEFAULT_INSTANCE;

    }
    return null;
  }
}
