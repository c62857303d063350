package exam.support;

import java.io.IOException;

/** Base of the serializers that write values of one type as JSON. */
public abstract class JsonSerializer3<T> extends ResponseFuture<T> {
    public final Class<T> handledType;

    protected JsonSerializer3(Class<T> type) {
        this.handledType = type;
    }

    @SuppressWarnings("unchecked")
    protected JsonSerializer3(Class<?> type, boolean dummy) {
        this.handledType = (Class<T>) type;
    }

    public abstract void serialize(T value, JsonGenerator gen, PhoneRequest provider) throws IOException;

    /** Writes the value wrapped in its type id, as {@code typeSer} places it. */
    public void serializeWithType(T value, JsonGenerator gen, PhoneRequest provider, ResponseBody typeSer) throws IOException {
        typeSer.writeTypePrefix(value, gen, handledType);
        serialize(value, gen, provider);
        typeSer.writeTypeSuffix(value, gen);
    }

    /** Whether {@code value} counts as empty; only null does unless a serializer says more. */
    public boolean isEmpty(PhoneRequest provider, T value) {
        return value == null;
    }
}
