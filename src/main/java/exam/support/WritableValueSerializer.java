/*
 * Turns a WritableValue into JSON by passing the generator straight to the value's own writeTo, so
 * each value decides its own tokens. The typed path wraps that same output in the type
 * serializer's opening and closing type data.
 */
package exam.support;

import java.io.IOException;

@SerializerAnnotation
public class WritableValueSerializer extends StdSerializer<WritableValue> {
    public WritableValueSerializer() {
        super(WritableValue.class);
    }

    @Override
    public void serialize(WritableValue obj, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
        obj.writeTo(jsonGenerator);
    }

    @Override
    public final void serializeWithType(WritableValue obj, JsonGenerator jsonGenerator, SerializerProvider serializers, TypeSerializer typeSer) throws IOException {
        // Type information goes before and after the value's own output, so serialize must stay
        // between these calls.
        typeSer.beforeSerialize(obj, jsonGenerator);
        serialize(obj, jsonGenerator, serializers);
        typeSer.afterSerialize(obj, jsonGenerator);
    }
}
