/*
 * Holds two schemas that are created once, at class load. The lite schema is always built. The
 * full schema is loaded by reflection and is null if that class cannot be loaded or built, and
 * getFullSchema turns that null into an IllegalStateException.
 */
package exam.support;

/**
 * Retrieves schemas for protobuf runtime.
 */
public final class ProtobufSchemas {

  public static final ProtobufSchema LITE_SCHEMA = new LiteProtobufSchema();
  public static final ProtobufSchema FULL_SCHEMA = loadSchemaForFullHost();

  /**
   * Returns the full schema.
   */
  public static ProtobufSchema getFullSchema() {
    if (FULL_SCHEMA == null) {
      throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
    return FULL_SCHEMA;
  }

  /**
   * Returns the lite schema.
   */
  public static ProtobufSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  private static ProtobufSchema loadSchemaForFullHost() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      return (ProtobufSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any failure, such as a missing class, no no-arg constructor or a failed cast, gives null.
      return null;
    }
  }
}
