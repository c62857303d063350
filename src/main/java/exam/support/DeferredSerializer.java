package exam.support;

import java.io.IOException;
import java.util.Set;

/** Writes a bean's properties without the enclosing object, in the object they are unwrapped into. */
public class DeferredSerializer extends SerializerBase {
    /** The context attributes it was made for. */
    public final ContextAttributes attributes;

    public DeferredSerializer(SerializerBase src, ContextAttributes attributes) {
        super(src, src.objectIdWriter, src.propertyFilterId);
        this.attributes = attributes;
    }

    public DeferredSerializer(DeferredSerializer src, ObjectIdWriter objectIdWriter, Object filterId) {
        super(src, objectIdWriter, filterId);
        this.attributes = src.attributes;
    }

    public DeferredSerializer(DeferredSerializer src, Set<String> toIgnore) {
        super(src, toIgnore);
        this.attributes = src.attributes;
    }

    @Override
    public boolean isUnwrappingSerializer() {
        return true;
    }

    @Override
    public SerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return new DeferredSerializer(this, objectIdWriter, propertyFilterId);
    }

    @Override
    public JsonSerializer<Object> bindBeanProperties(ContextAttributes attributes) {
        return new DeferredSerializer(this, attributes);
    }

    @Override
    public SerializerBase withFilterId(Object filterId) {
        return new DeferredSerializer(this, objectIdWriter, filterId);
    }

    @Override
    public SerializerBase withIgnored(Set<String> toIgnore) {
        return new DeferredSerializer(this, toIgnore);
    }

    /** Unwrapped properties can't be written as an array. */
    @Override
    public SerializerBase simplify() {
        return this;
    }

    @Override
    public void serialize(Object bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        gen.writeValue(bean);
        if (objectIdWriter != null) {
            serializeFieldsWithTypeInfo(bean, gen, provider, false);
        } else if (propertyFilterId != null) {
            serializeUsingFilter(bean, gen, provider);
        } else {
            serializeFieldsPlain(bean, gen, provider);
        }
    }
}
