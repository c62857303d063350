/*
 * Writes one bean property whose value's own fields go into the enclosing object. serializeAsField
 * reads the value, finds a serializer for it, applies the suppression and self-reference checks,
 * and writes the field name only when that serializer does not unwrap.
 */
package exam.support;

/** Writer of a property whose value's own properties are written in place of it. */
public class UnwrappingPropertyWriter extends PropertyWriter {
    public final NameTransformer nameTransformer;

    public UnwrappingPropertyWriter(PropertyWriter base, NameTransformer unwrapper) {
        super(base);
        this.nameTransformer = unwrapper;
    }

    /** As for any property, except that nulls are left out and an unwrapping serializer writes no name of its own. */
    @Override
    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        Object value = get(bean);
        if (value == null) {
            return;
        }
        JsonSerializer<Object> ser = serializer;
        // The statically set serializer comes first. Failing that, the dynamic cache is tried by
        // the value's runtime class, and on a miss findAndAddDynamicSerializer resolves one.
        if (ser == null) {
            Class<?> cls = value.getClass();
            ser = dynamicSerializers.serializerFor(cls);
            if (ser == null) {
                ser = findAndAddDynamicSerializer(dynamicSerializers, cls, prov);
            }
        }
        // When suppressValue is the non-empty marker, the serializer's emptiness test decides. Any
        // other suppressValue suppresses only values equal to it: a suppressValue of 0 skips a
        // value equal to 0.
        if (suppressValue != null && ((nonEmptyMarker == suppressValue) ? ser.isEmpty(prov, value) : suppressValue.equals(value))) {
            return;
        }
        // Only a value identical to the bean itself goes through the self-reference check, which
        // can end the write here.
        if (value == bean && checkSelfReference(bean, gen, prov, ser)) {
            return;
        }
        if (!ser.isUnwrappingSerializer()) {
            gen.writeFieldName(propName);
        }
        if (typeHandler == null) {
            ser.serialize(value, gen, prov);
        } else {
            ser.serializeWithType(value, gen, prov, typeHandler);
        }
    }
}
