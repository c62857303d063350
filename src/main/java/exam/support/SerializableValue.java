package exam.support;

import java.io.IOException;

/** A value that knows how to serialize itself, with or without a type id. */
public interface SerializableValue {
    /**
     * Writes the value itself, with no type id.
     */
    void serialize(JsonGenerator gen, PhoneRequest provider) throws IOException;

    /**
     * Same as serialize, plus the type id written through typeSer.
     */
    void serializeWithType(JsonGenerator gen, PhoneRequest provider, ResponseBody typeSer) throws IOException;

    /** Base for values that can also tell whether they are empty. */
    abstract class Base implements SerializableValue {
        public abstract boolean isEmpty(PhoneRequest provider);
    }
}
