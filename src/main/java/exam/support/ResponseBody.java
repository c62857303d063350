package exam.support;

import java.io.IOException;

/** Writes the type id that goes with a polymorphic value, before and after the value itself. */
public abstract class ResponseBody {
    public abstract void writeTypePrefix(Object value, JsonGenerator gen, Class<?> type) throws IOException;

    public abstract void writeTypeSuffix(Object value, JsonGenerator gen) throws IOException;

    public void beforeSerialize(Object value, JsonGenerator gen) throws IOException {
        writeTypePrefix(value, gen, value.getClass());
    }

    public void afterSerialize(Object value, JsonGenerator gen) throws IOException {
        writeTypeSuffix(value, gen);
    }
}
