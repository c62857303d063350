/*
 * Declares how values of type T are written to a generator, both plain and with type information.
 * Yes/no hooks whose defaults give the narrowest answer come with it.
 */
package exam.support;

import java.io.IOException;

/** Base of everything that serializes values of type T. */
public abstract class JsonSerializer<T> {
    public abstract void serialize(T value, JsonGenerator gen, SerializerProvider provider) throws IOException;

    /**
     * Gets a TypeSerializer for writing type information with the value; every subclass must
     * supply both forms of serialize.
     */
    public abstract void serializeWithType(T value, JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer) throws IOException;

    /** Whether {@code value} counts as empty; only null does unless a serializer says more. */
    public boolean isEmpty(SerializerProvider provider, T value) {
        return value == null;
    }

    /** Whether it writes a value's properties without the enclosing object. */
    public boolean isUnwrappingSerializer() {
        return false;
    }

    /** Whether values it writes may refer to themselves (written as ids on repeat). */
    public boolean allowsSelfReference() {
        return false;
    }
}
