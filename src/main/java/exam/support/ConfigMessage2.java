/*
 * Lite message with a state number, a level number and a category byte string, written by static
 * setters and read by instance getters. Setters store numbers after passing them through
 * ConfigState or ConfigLevel. Getters translate the stored numbers back and turn a zero result
 * into 1.
 */
package exam.support;

public final class ConfigMessage2 extends MessageImpl implements MessageLiteOrBuilder {
  /**
   * Static initializers run in textual order, so this is assigned before the static block
   * registers it.
   */
  private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
  private int state_;
  private int level_;
  private Bytes category_ = Bytes.EMPTY;

  static {
    MessageImpl.registerDefaultInstance(
        ConfigMessage2.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // Codes are shifted by one: 1 returns the byte 1, 3 message info, 4 a new message, 5 a new
    // builder, 6 the default instance; 2 and any other code return null.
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
          return new ConfigMessage2Builder(null);
        }
        return new ConfigMessage2();
      }
      Object[] objects = {"", "", ""};
      return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", objects);
    }
    return (byte) 1;
  }

  public static ConfigMessage2Builder newBuilder() {
    return (ConfigMessage2Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static ConfigMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setState(ConfigMessage2 message, int state) {
    message.state_ = ConfigState.getNumber(state);
  }

  public static void setLevel(ConfigMessage2 message, int level) {
    message.level_ = ConfigLevel.getNumber(level);
  }

  public static void setCategory(ConfigMessage2 message, Bytes category) {
    message.category_ = category;
  }

  public static ConfigMessage2 getDefault() {
    return DEFAULT_INSTANCE;
  }

  public final int getState() {
    // Stored 0, 2, 3, 4 and 5 become 2, 4, 5, 6 and 7, with 3 keeping the starting 5; anything
    // else, 1 included, reaches 0 and returns 1.
    int state = this.state_;
    int result = 5;
    if (state != 0) {
      if (state != 2) {
        if (state != 3) {
          if (state != 4) {
            if (state != 5) {
              result = 0;
            } else {
              result = 7;
            }
          } else {
            result = 6;
          }
        }
      } else {
        result = 4;
      }
    } else {
      result = 2;
    }
    // Unrecognized numbers fall back to 1.
    if (result == 0) {
      return 1;
    }
    return result;
  }

  public final int getLevel() {
    // A zero from forNumber is reported as 1, the same fallback getState uses.
    int level = ConfigLevel.forNumber(level_);
    return level == 0 ? 1 : level;
  }

  public final Bytes getCategory() {
    return category_;
  }
}
