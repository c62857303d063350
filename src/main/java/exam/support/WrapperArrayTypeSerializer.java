/*
 * Writes polymorphic type ids as a wrapper array. When the generator cannot write native type ids,
 * each value becomes a two-element array of the id string and then the value, for example ["Cat",
 * {...}]. Otherwise a non-null id is written natively and no wrapper is added. Prefix methods open
 * the wrapper and then the value's own array or object, and the matching suffix methods close them
 * in reverse order.
 */
package exam.support;

import java.io.IOException;

public class WrapperArrayTypeSerializer extends TypeSerializerBase {
    @Override
    public void writeScalarPrefix(Object value, JsonGenerator gen) throws IOException {
        String typeId = idFromValue(value);
        // Prefix and suffix each ask canWriteTypeId on their own, so the answer must stay the same
        // between them or the wrapper array ends up unbalanced.
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeId);
        } else if (typeId != null) {
            gen.writeTypeId(typeId);
        }
    }

    @Override
    public void writeFieldSuffix(Object value, JsonGenerator gen, String typeName) throws IOException {
        // The field prefix opens an array, so the field suffix closes it the way an array suffix
        // does.
        writeArraySuffix(value, gen);
    }

    @Override
    public void writeTypePrefix(Object value, JsonGenerator gen, Class<?> valueClass) throws IOException {
        String typeId = idFromValueAndType(value, valueClass);
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeId);
        } else if (typeId != null) {
            gen.writeTypeId(typeId);
        }
    }

    @Override
    public void writeArraySuffix(Object value, JsonGenerator gen) throws IOException {
        // The value's own array is closed first and the wrapper second, reversing the order of the
        // prefix.
        gen.writeEndArray();
        if (!gen.canWriteTypeId()) {
            gen.writeEndArray();
        }
    }

    @Override
    public void writeObjectSuffix(Object value, JsonGenerator gen) throws IOException {
        gen.writeEndObject();
        if (!gen.canWriteTypeId()) {
            gen.writeEndArray();
        }
    }

    @Override
    public void writePropertySuffix(Object value, JsonGenerator gen, String typeName) throws IOException {
        writeObjectSuffix(value, gen);
    }

    @Override
    public void writeTypeSuffix(Object value, JsonGenerator gen) throws IOException {
        // Scalar and plain type prefixes open no inner structure, so only the wrapper is closed
        // here.
        if (!gen.canWriteTypeId()) {
            gen.writeEndArray();
        }
    }

    @Override
    public void writeArrayPrefix(Object value, JsonGenerator gen) throws IOException {
        String typeId = idFromValue(value);
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeId);
        } else if (typeId != null) {
            gen.writeTypeId(typeId);
        }
        // Opened after the id, so the value's array is the wrapper's second element.
        gen.writeStartArray();
    }

    @Override
    public void writeTypeIdPrefix(Object value, JsonGenerator gen, String typeId) throws IOException {
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeId);
        } else if (typeId != null) {
            gen.writeTypeId(typeId);
        }
    }

    @Override
    public void writeFieldPrefix(Object value, JsonGenerator gen, String typeName) throws IOException {
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeName);
        } else if (typeName != null) {
            gen.writeTypeId(typeName);
        }
        gen.writeStartArray();
    }

    @Override
    public void writeObjectPrefix(Object value, JsonGenerator gen) throws IOException {
        String typeId = idFromValue(value);
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeId);
        } else if (typeId != null) {
            gen.writeTypeId(typeId);
        }
        gen.writeStartObject();
    }

    @Override
    public void writePropertyPrefix(Object value, JsonGenerator gen, String typeName) throws IOException {
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeName);
        } else if (typeName != null) {
            gen.writeTypeId(typeName);
        }
        gen.writeStartObject();
    }

    public WrapperArrayTypeSerializer(TypeIdResolver idRes, BeanProperty property) {
        super(idRes, property);
    }

    @Override
    public WrapperArrayTypeSerializer forProperty(BeanProperty prop) {
        // Returns this instance when the property is the same reference; otherwise it builds a new
        // serializer with the same id resolver.
        return this._property == prop ? this : new WrapperArrayTypeSerializer(_idResolver, prop);
    }

    @Override
    public TypeInfo.Inclusion getInclusion() {
        return TypeInfo.Inclusion.WRAPPER_ARRAY;
    }
}
