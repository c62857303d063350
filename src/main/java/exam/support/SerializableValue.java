/*
 * Lets a value write itself to a generator, either plainly or with its type id through a type
 * serializer. Base adds a check for whether the value counts as empty for a given provider.
 */
package exam.support;

import java.io.IOException;

/** A value that knows how to serialize itself, with or without a type id. */
public interface SerializableValue {
    void serialize(JsonGenerator gen, SerializerProvider provider) throws IOException;

    void serializeWithType(JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer) throws IOException;

    /** Base for values that can also tell whether they are empty. */
    abstract class Base implements SerializableValue {
        /**
         * Takes the provider so the answer can depend on the settings of the current write.
         */
        public abstract boolean isEmpty(SerializerProvider provider);
    }
}
