/*
 * Standard string serializer, marked with SerializerAnnotation so isDefaultSerializer recognizes
 * it. It is typed over Object, so values arrive uncast and are cast in each method.
 */
package exam.support;

import java.io.IOException;

/**
 * Writes the value as a JSON string. Both null and "" count as empty.
 */
@SerializerAnnotation
public final class StringSerializer extends StdSerializer<Object> {

    public StringSerializer() {
        // Handled type is String.class, passed through the constructor that skips the generic
        // check.
        super(String.class, false);
    }

    @Override
    public void serialize(Object value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // Any value that is not a String throws ClassCastException.
        gen.writeString((String) value);
    }

    @Override
    public boolean isEmpty(SerializerProvider provider, Object value) {
        String s = (String) value;
        return s == null || s.length() == 0;
    }
}
