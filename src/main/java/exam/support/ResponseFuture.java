package exam.support;

import java.io.IOException;

/** Base of everything that serializes values of type T. */
public abstract class ResponseFuture<T> {
    public abstract void serialize(T value, JsonGenerator gen, PhoneRequest provider) throws IOException;

    public abstract void serializeWithType(T value, JsonGenerator gen, PhoneRequest provider, ResponseBody typeSer) throws IOException;
}
