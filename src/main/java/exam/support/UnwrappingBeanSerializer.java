/*
 * Serializes a bean whose properties go into an enclosing object instead of an object of their
 * own. Every with-method and bindBeanProperties returns a new instance from a copy constructor and
 * never changes this one, and the attributes carry over unless replaced. Because
 * isUnwrappingSerializer returns true, UnwrappingPropertyWriter writes no field name before
 * handing the value here.
 */
package exam.support;

import java.io.IOException;
import java.util.Set;

/** Writes a bean's properties without the enclosing object, in the object they are unwrapped into. */
public class UnwrappingBeanSerializer extends SerializerBase {
    /** The context attributes it was made for. */
    public final ContextAttributes attributes;

    /**
     * Accepts any SerializerBase, keeps its object id writer and filter id, and takes only the
     * given attributes.
     */
    public UnwrappingBeanSerializer(SerializerBase src, ContextAttributes attributes) {
        super(src, src.objectIdWriter, src.propertyFilterId);
        this.attributes = attributes;
    }

    /**
     * Copy that replaces the object id writer and filter id and keeps the attributes;
     * withObjectIdWriter and withFilterId use it.
     */
    public UnwrappingBeanSerializer(UnwrappingBeanSerializer src, ObjectIdWriter objectIdWriter, Object filterId) {
        super(src, objectIdWriter, filterId);
        this.attributes = src.attributes;
    }

    /**
     * Copy that passes the names to ignore to the base and keeps the attributes.
     */
    public UnwrappingBeanSerializer(UnwrappingBeanSerializer src, Set<String> toIgnore) {
        super(src, toIgnore);
        this.attributes = src.attributes;
    }

    @Override
    public boolean isUnwrappingSerializer() {
        return true;
    }

    @Override
    public SerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return new UnwrappingBeanSerializer(this, objectIdWriter, propertyFilterId);
    }

    @Override
    public JsonSerializer<Object> bindBeanProperties(ContextAttributes attributes) {
        return new UnwrappingBeanSerializer(this, attributes);
    }

    @Override
    public SerializerBase withFilterId(Object filterId) {
        return new UnwrappingBeanSerializer(this, objectIdWriter, filterId);
    }

    @Override
    public SerializerBase withIgnored(Set<String> toIgnore) {
        return new UnwrappingBeanSerializer(this, toIgnore);
    }

    /** Unwrapped properties can't be written as an array. */
    @Override
    public SerializerBase asArraySerializer() {
        return this;
    }

    @Override
    public void serialize(Object bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeValue(bean);
        // An object id writer takes precedence over a filter id: when both are set, the filter
        // path is never taken.
        if (objectIdWriter != null) {
            serializeFieldsWithTypeInfo(bean, gen, provider, false);
        } else if (propertyFilterId != null) {
            serializeUsingFilter(bean, gen, provider);
        } else {
            serializeFieldsPlain(bean, gen, provider);
        }
    }
}
