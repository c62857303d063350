/*
 * Serializer that writes a JSON null for every value, with or without type information; INSTANCE
 * is one shared instance, and the class keeps no state.
 */
package exam.support;

import java.io.IOException;

/**
 * Serializer that writes a JSON null for any value.
 */
@SerializerAnnotation
public class ObjectNullSerializer extends StdSerializer<Object>
{
    public final static ObjectNullSerializer INSTANCE = new ObjectNullSerializer();
    
    public ObjectNullSerializer() { super(Object.class); }

    @Override
    public void serialize(Object value, JsonGenerator jgen, SerializerProvider provider)
        throws IOException
    {
        jgen.writeNull();
    }

    @Override
    public void serializeWithType(Object value, JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer)
        throws IOException
    {
        // typeSer is never used, so no type prefix or suffix is written and a polymorphic value
        // also becomes a bare null.
        gen.writeNull();
    }
}
