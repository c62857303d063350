/*
 * Message type whose dynamicMethod answers integer request codes by returning a byte 1, building
 * message info, creating a fresh instance or builder, or handing back the shared default instance.
 * That default is created and registered with MessageImpl once, in the static block.
 */
package exam.support;

@Deprecated
public final class DataMessage extends MessageImpl
    implements MessageLiteOrBuilder {
  public DataMessage() {
    label = "";
    value = "";
    description = "";
  }
  private int bitField;
  private String label;
  
  private String value;
  
  private boolean hasValue;
  
  private String description;

  public static DataMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
    // The code is shifted down by one, so input 1 hits case 0 and input 6 hits case 5; input 2,
    // anything from 7 up, and anything at or below 0 fall to default and return null.
    switch (methodToInvoke - 1) {
      case 0: return (byte) 1;
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
          "",
          "",
        };
        String info = "";
        return MessageImpl.newMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new DataMessage();
      }
      case 4: {
        return new DataMessageBuilder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      default:
        return null;
    }
  }
  private static final DataMessage DEFAULT_INSTANCE;
  static {
    DataMessage defaultInstance = new DataMessage();
    DEFAULT_INSTANCE = defaultInstance;
    // This runs once at class initialization, so getDefaultInstance and request code 6 both return
    // this same object.
    MessageImpl.registerDefaultInstance(DataMessage.class, defaultInstance);
  }
}
