/*
 * Serializes any object as one fixed string, supplied once to the constructor.
 */
package exam.support;

import java.io.IOException;

public class ConstantStringSerializer extends StdSerializer<Object> {
    public final String value;

    public ConstantStringSerializer(String str) {
        super(Object.class);
        value = str;
    }

    /**
     * The value argument is ignored, so every input produces identical output.
     */
    @Override public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        jgen.writeString(this.value);
    }
}
