/*
 * Writes a property whose value comes from the subclass's value() rather than from a member,
 * either as an object field or as an array element. Both paths get the value, pick a serializer
 * through serializerFor, apply the inclusion test in suppressed and the self-reference check, then
 * serialize with or without type info depending on typeHandler. They differ on a missing or
 * suppressed value: a field is left out, while an element writes a null placeholder.
 */
package exam.support;

/** Writer of a virtual property: its value is computed when written, not read from a field or getter. */
public abstract class PropertyWriterBase extends PropertyWriter {
    /**
     * Any inclusion mode but ALWAYS passes true to the parent. NON_EMPTY alone also passes
     * nonEmptyMarker, which suppressed() recognises by identity so that it asks the serializer
     * whether the value is empty.
     */
    protected PropertyWriterBase(BeanPropertyDefinition propDef, AnnotationHolder contextAnnotations, JavaType declaredType,
            JsonSerializer<?> ser, TypeSerializer typeSer, JavaType serType, InclusionRule.Value inclusion) {
        super(propDef, propDef.getPrimaryMember(), contextAnnotations, declaredType, ser, typeSer, serType,
                inclusion.mode != InclusionRule.Mode.ALWAYS,
                inclusion.mode == InclusionRule.Mode.NON_EMPTY ? nonEmptyMarker : null);
    }

    /** The value of the property for {@code bean}. */
    public abstract Object value(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception;

    /** A writer like this one, made for the given config, class, property and type. */
    public abstract PropertyWriterBase withConfig(MapperConfig<?> config, AnnotatedClassItem declaringClass, BeanPropertyDefinition propDef, JavaType type);

    /**
     * Uses the fixed serializer when one is set. Otherwise it looks up the value's runtime class
     * in the dynamic cache, and on a miss it resolves a serializer and adds it to the cache. The
     * value must be non-null; both callers check for null first.
     */
    protected JsonSerializer<Object> serializerFor(Object value, SerializerProvider prov) throws JsonMappingException {
        JsonSerializer<Object> ser = serializer;
        if (ser == null) {
            Class<?> cls = value.getClass();
            ser = dynamicSerializers.serializerFor(cls);
            if (ser == null) {
                ser = findAndAddDynamicSerializer(dynamicSerializers, cls, prov);
            }
        }
        return ser;
    }

    /**
     * A null suppressValue suppresses nothing. The marker drops values the serializer calls empty,
     * and any other suppressValue drops values equal to it.
     */
    protected boolean suppressed(Object value, JsonSerializer<Object> ser, SerializerProvider prov) {
        if (suppressValue == null) {
            return false;
        }
        return (nonEmptyMarker == suppressValue) ? ser.isEmpty(prov, value) : suppressValue.equals(value);
    }

    @Override
    public void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        Object value = value(bean, gen, prov);
        // A null value writes the name and a null only when a null serializer is set; otherwise
        // the field is omitted entirely.
        if (value == null) {
            if (nullSerializer != null) {
                gen.writeFieldName(propName);
                nullSerializer.serialize(null, gen, prov);
            }
            return;
        }
        JsonSerializer<Object> ser = serializerFor(value, prov);
        // The self-reference check runs only when the value is the bean itself, and a true result
        // skips the field before its name is written.
        if (suppressed(value, ser, prov) || (value == bean && checkSelfReference(bean, gen, prov, ser))) {
            return;
        }
        gen.writeFieldName(propName);
        if (typeHandler == null) {
            ser.serialize(value, gen, prov);
        } else {
            ser.serializeWithType(value, gen, prov, typeHandler);
        }
    }

    @Override
    public void serializeAsElement(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        Object value = value(bean, gen, prov);
        if (value == null) {
            // Elements keep their position, so a null or suppressed value still writes a null
            // through serializeNullValue instead of vanishing.
            serializeNullValue(bean, gen, prov);
            return;
        }
        JsonSerializer<Object> ser = serializerFor(value, prov);
        if (suppressed(value, ser, prov)) {
            serializeNullValue(bean, gen, prov);
            return;
        }
        if (value == bean && checkSelfReference(bean, gen, prov, ser)) {
            return;
        }
        if (typeHandler == null) {
            ser.serialize(value, gen, prov);
        } else {
            ser.serializeWithType(value, gen, prov, typeHandler);
        }
    }
}
