/*
 * Keeps the object-form serializer it was built from and hands it every reconfiguration the array
 * form does not support. Object ids, filter ids and property binding therefore return that
 * serializer's results, not array serializers. Only ignoring properties keeps the array form.
 */
package exam.support;

import java.io.IOException;
import java.util.Set;

/** Writes a bean as a JSON array of its property values, in property order. */
public class BeanAsArraySerializer extends SerializerBase {
    /** The serializer writing the bean as an object, for the settings the array form can't have. */
    public final SerializerBase defaultSerializer;

    public BeanAsArraySerializer(SerializerBase src) {
        super(src, null, null);
        this.defaultSerializer = src;
    }

    public BeanAsArraySerializer(BeanAsArraySerializer src, Set<String> toIgnore) {
        super(src, toIgnore);
        this.defaultSerializer = src.defaultSerializer;
    }

    @Override
    public SerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return defaultSerializer.withObjectIdWriter(objectIdWriter);
    }

    @Override
    public JsonSerializer<Object> bindBeanProperties(ContextAttributes attributes) {
        return defaultSerializer.bindBeanProperties(attributes);
    }

    @Override
    public SerializerBase withFilterId(Object filterId) {
        return defaultSerializer.withFilterId(filterId);
    }

    @Override
    public SerializerBase withIgnored(Set<String> toIgnore) {
        return new BeanAsArraySerializer(this, toIgnore);
    }

    @Override
    public SerializerBase asArraySerializer() {
        return this;
    }

    @Override
    public void serialize(Object bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeStartArray();
        gen.writeValue(bean);
        // A null writer becomes JSON null so positions stay aligned; writers [a, null, c] give a's
        // value, null, then c's value.
        PropertyWriter[] props = currentProps(provider);
        // Declared outside the loop so the catch can name the property that failed.
        int i = 0;
        try {
            for (; i < props.length; i++) {
                if (props[i] == null) {
                    gen.writeNull();
                } else {
                    props[i].serializeAsElement(bean, gen, provider);
                }
            }
        } catch (Exception e) {
            // Wraps the failure with the bean and the name of the failing property.
            wrapAndThrow(provider, e, bean, props[i].getName());
        }
        gen.writeEndArray();
    }
}
