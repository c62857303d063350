/*
 * Holds two InstanceSchema instances created once at class load. The full-runtime one is built by
 * reflection through its no-argument constructor, and the lite one is constructed directly.
 * Callers of getFullSchema must handle a null result.
 */
package exam.support;

public final class SchemaHolder {
    public static final InstanceSchema FULL_SCHEMA;
    public static final InstanceSchema LITE_SCHEMA;

    static {
        // Stays null when the full-runtime schema class cannot be loaded.
        InstanceSchema schema = null;
        try {
            schema = (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
        }
        FULL_SCHEMA = schema;
        LITE_SCHEMA = new InstanceSchema();
    }

    public static InstanceSchema getFullSchema() {
        return FULL_SCHEMA;
    }

    public static InstanceSchema getLiteSchema() {
        return LITE_SCHEMA;
    }
}
