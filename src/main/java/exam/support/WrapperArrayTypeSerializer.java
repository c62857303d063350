package exam.support;

import java.io.IOException;

/**
 * Writes type ids in wrapper-array form: ["typeId", value]. When the generator has native type
 * ids, those are used and no wrapper array is written.
 */
public class WrapperArrayTypeSerializer extends TypeSerializerBase {
    @Override
    public void break__2(Object obj, JsonGenerator gen) throws IOException {
        String propertyName = idFromValue(obj);
        // The id is written as the first array element even when it is null. In the native path a
        // null id is skipped.
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(propertyName);
        } else if (propertyName != null) {
            gen.writeTypeId(propertyName);
        }
    }

    @Override
    public void case__2(Object value, JsonGenerator gen, String typeName) throws IOException {
        if (!gen.canWriteTypeId()) {
            // Closes the wrapper only where the opening prefix wrote one.
            class__2(value, gen);
        }
    }

    @Override
    public void catch__2(Object obj, JsonGenerator gen, Class<?> valueClass) throws IOException {
        String propertyName = idFromValueAndType(obj, valueClass);
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(propertyName);
        } else if (propertyName != null) {
            gen.writeTypeId(propertyName);
        }
    }

    @Override
    public void class__2(Object value, JsonGenerator gen) throws IOException {
        // The inner close always happens; the outer wrapper array is closed only when no native
        // type id was used.
        gen.p();
        if (!gen.canWriteTypeId()) {
            gen.p();
        }
    }

    @Override
    public void const__2(Object value, JsonGenerator gen) throws IOException {
        gen.q();
        if (!gen.canWriteTypeId()) {
            gen.p();
        }
    }

    @Override
    public void else__2(Object value, JsonGenerator gen, String typeName) throws IOException {
        if (!gen.canWriteTypeId()) {
            const__2(value, gen);
        }
    }

    @Override
    public void final__2(Object value, JsonGenerator gen) throws IOException {
        if (!gen.canWriteTypeId()) {
            gen.p();
        }
    }

    @Override
    public void goto__2(Object obj, JsonGenerator gen) throws IOException {
        String propertyName = idFromValue(obj);
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(propertyName);
        } else if (propertyName != null) {
            gen.writeTypeId(propertyName);
        }
        // Opens the value's own array after the wrapper, so a closing call must end both levels.
        gen.writeStartArray();
    }

    @Override
    public void new__3(Object value, JsonGenerator gen, String typeName) throws IOException {
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeName);
        } else if (typeName != null) {
            gen.writeTypeId(typeName);
        }
        gen.writeStartArray();
    }

    @Override
    public void this__2(Object obj, JsonGenerator gen) throws IOException {
        String propertyName = idFromValue(obj);
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(propertyName);
        } else if (propertyName != null) {
            gen.writeTypeId(propertyName);
        }
        // Opens the value's object inside the wrapper.
        gen.c0();
    }

    @Override
    public void try__2(Object value, JsonGenerator gen, String typeName) throws IOException {
        if (!gen.canWriteTypeId()) {
            gen.writeStartArray();
            gen.writeString(typeName);
        } else if (typeName != null) {
            gen.writeTypeId(typeName);
        }
        gen.c0();
    }

    public WrapperArrayTypeSerializer(TypeIdResolver idRes, BeanProperty property) {
        super(idRes, property);
    }

    @Override
    public WrapperArrayTypeSerializer do__4(BeanProperty prop) {
        // Reuses this instance when the property is the same object, since the serializer holds no
        // other state.
        return this._property == prop ? this : new WrapperArrayTypeSerializer(_idResolver, prop);
    }

    @Override
    public TypeInfo.Inclusion for__3() {
        return TypeInfo.Inclusion.WRAPPER_ARRAY;
    }
}
