/*
 * Serializes SerializableValue objects by handing the work to each value, for both plain and typed
 * output. A shared INSTANCE avoids creating new serializers. Emptiness is decided only by
 * SerializableValue.Base values.
 */
package exam.support;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

@SerializerAnnotation
public class ValueSerializer extends StdSerializer<SerializableValue> {
    public static final ValueSerializer INSTANCE = new ValueSerializer();
    /**
     * Starts with no schema; nothing in this class reads or sets it.
     */
    public static final AtomicReference<SerializerSchema> cachedSchema = new AtomicReference<SerializerSchema>();

    public ValueSerializer() { super(SerializableValue.class); }

    @Override
    public void serialize(SerializableValue curr, JsonGenerator g, SerializerProvider ctxt)
            throws IOException {
        curr.serialize(g, ctxt);
    }

    @Override
    public final void serializeWithType(SerializableValue curr, JsonGenerator g, SerializerProvider ctx,
            TypeSerializer typeSer)
        throws IOException
    {
        // Ok, let's just forward...
        curr.serializeWithType(g, ctx, typeSer);
    }

    @Override
    public boolean isEmpty(SerializerProvider serializer, SerializableValue value) {
        // A null value or any value that is not a SerializableValue.Base is never treated as
        // empty.
        return (value instanceof SerializableValue.Base) && ((SerializableValue.Base) value).isEmpty(serializer);
    }
}
