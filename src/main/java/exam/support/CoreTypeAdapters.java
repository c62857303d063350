package exam.support;

import java.io.IOException;

/** Writes any value as the JSON string of its toString(). */
@SerializerAnnotation
public class CoreTypeAdapters extends StdSerializer<Object> {
    /**
     * Shared instance. The class keeps no state of its own beyond the handled type.
     */
    public static final CoreTypeAdapters INSTANCE = new CoreTypeAdapters();

    /**
     * Handled type is Object.class, so this serializer accepts values of any class.
     */
    public CoreTypeAdapters() {
        super(Object.class);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeString(value.toString());
    }
}
