/*
 * Two-field MessageImpl subclass: one shared default instance, registered in the static block,
 * serves as the prototype for builders, for parsing and for the base class's numbered
 * dynamicMethod requests, while the static setSize writes straight into a given message.
 */
package exam.support;

public final class Settings2 extends MessageImpl implements MessageLiteOrBuilder {
   private static final Settings2 DEFAULT_INSTANCE = new Settings2();
   private int size;
   private int flags;

   public final int getSize() {
      return this.size;
   }

   public static void setSize(Settings2 message, int value) {
      message.size = value;
   }

   // Answers the base class's numbered requests.
   @Override
   public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
      // Example: request 4 yields a new empty Settings2 and 6 the shared default; 1 answers with
      // the byte 1, and 2 or any unlisted number returns null.
      switch (methodToInvoke) {
         case 1:
            return (byte)1;
         case 2:
            return null;
         case 3:
            Object[] fieldNames = new Object[]{"", ""};
            return MessageImpl.newMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
         case 4:
            return new Settings2();
         case 5:
            return new SettingsBuilder(null);
         case 6:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public static Settings2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static SettingsBuilder newBuilder() {
      return (SettingsBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Settings2 parseFrom(Bytes data, ExtensionRegistryLite extensionRegistry) throws KeyParseException {
      return (Settings2)MessageImpl.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   static {
      MessageImpl.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE);
   }
}
