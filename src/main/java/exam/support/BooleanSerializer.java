/*
 * Writes each Boolean value as a JSON boolean through the supplied generator, and registers for
 * the Boolean type through its superclass constructor; the enabled flag is set once at
 * construction.
 */
package exam.support;

import java.io.IOException;

@SerializerAnnotation
public final class BooleanSerializer extends StdSerializer<Boolean> {
    public final boolean enabled;

    public BooleanSerializer(boolean enabled) {
        super(Boolean.class);
        this.enabled = enabled;
    }

    @Override
    public void serialize(Boolean bool, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeBoolean(bool);
    }
}
