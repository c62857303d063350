/*
 * Holds a message with a name string, two flags and an integer priority, plus a bit field whose
 * bits tell which fields are marked present. A single shared default instance is built once at
 * class load and registered with MessageImpl. dynamicMethod answers numeric request codes with
 * that default, a fresh message, a builder or message info, and unknown codes get null.
 */
package exam.support;

public final class ConfigMessage3 extends MessageImpl
        implements MessageLiteOrBuilder {
  public ConfigMessage3() {
    name_ = "";
  }

  /**
   * Bit 1 is set by setName; the has methods test bits 2, 4 and 8.
   */
  private int bitField0_;
  private String name_;
  private boolean enabled_;
  private boolean active_;
  private int priority_;

  public boolean isEnabled() {
    return enabled_;
  }

  public boolean hasEnabled() {
    return ((bitField0_ & 0x00000002) != 0);
  }

  public boolean isActive() {
    return active_;
  }

  public boolean hasActive() {
    return ((bitField0_ & 0x00000004) != 0);
  }

  public boolean hasPriority() {
    return ((bitField0_ & 0x00000008) != 0);
  }

  public int getPriority() {
    return priority_;
  }

  /**
   * Unmatched codes fall through the switch and get null.
   */
  @Override
public final Object dynamicMethod(int i, Object arg, Object arg2) {
    switch (i) {
      case 1:
        {
          return (byte) 1;
        }
      case 3:
        {
          Object[] objects = new Object[] {"", "", "", "", ""};
          String info = "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
      case 4:
        {
          return new ConfigMessage3();
        }
      case 5:
        {
          return new ConfigMessage3Builder(null);
        }
      case 6:
        {
          return DEFAULT_INSTANCE;
        }
    }
    return null;
  }

  private static final ConfigMessage3 DEFAULT_INSTANCE;

  static {
    ConfigMessage3 defaultInstance = new ConfigMessage3();
    DEFAULT_INSTANCE = defaultInstance;
    MessageImpl.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
  }

  public String getName() {
    return name_;
  }

  public static void setName(ConfigMessage3 message, String value) {
    // Throws NullPointerException on a null value before the bit or field changes.
    value.getClass();
    message.bitField0_ |= 1;
    message.name_ = value;
  }

  public static ConfigMessage3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
