package exam.support;

import java.io.IOException;
import java.util.Set;

public class BeanSerializer extends SerializerBase {

    /**
     * Wraps the given properties and filtered properties unchanged; both arrays come straight from
     * the caller.
     */
    public BeanSerializer(JavaType type, ObjectIdWriter objectIdWriter, PropertyWriter[] properties, PropertyWriter[] filteredProperties) {
        super(type, objectIdWriter, properties, filteredProperties);
    }

    /**
     * Copy-constructor that takes the configuration of an existing instance.
     *
     * @param src       Base serializer to copy configuration from
     * @param objectIdWriter Object id writer to use, if any
     * @param filterId  Filter id to use, if any
     */
    public BeanSerializer(SerializerBase src, ObjectIdWriter objectIdWriter, Object filterId) {
        super(src, objectIdWriter, filterId);
    }

    /**
     * Copy-constructor that uses the specified set of ignored properties.
     *
     * @param src          Base serializer to copy configuration from
     * @param toIgnore     Set of properties to ignore during serialization
     */
    public BeanSerializer(SerializerBase src, Set<String> toIgnore) {
        super(src, toIgnore);
    }

    /**
     * Builds a serializer with no object id writer, the shared default property set and no
     * filtered properties.
     */
    public static BeanSerializer createDefault(JavaType type) {
        return new BeanSerializer(type, null, SerializerBase.DEFAULT_PROPERTIES, null);
    }

    @Override
    public SerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        // The given object id writer replaces this one's, while the current propertyFilterId is carried
        // over as the filter id.
        return new BeanSerializer(this, objectIdWriter, propertyFilterId);
    }

    @Override
    public JsonSerializer<Object> bindBeanProperties(ContextAttributes attributes) {
        return new UnwrappingBeanSerializer(this, attributes);
    }

    @Override
    public SerializerBase withFilterId(Object filterId) {
        // Keeps the current objectIdWriter; only the filter id changes.
        return new BeanSerializer(this, objectIdWriter, filterId);
    }

    @Override
    public SerializerBase withIgnored(Set<String> toIgnore) {
        return new BeanSerializer(this, toIgnore);
    }

    /*
    ///////////////////////////////////////////////////////////////////////
    // Serialization methods
    ///////////////////////////////////////////////////////////////////////
     */

    @Override
    public final void serialize(Object bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // With an object id writer set, the whole object is written by the type-info path
        if (objectIdWriter != null) {
            // This path writes the object id and leaves the whole body to the type-info method, so
            // no start or end object is written here.
            gen.writeValue(bean);
            serializeFieldsWithTypeInfo(bean, gen, provider, true);
            return;
        }

        // Start and end must always bracket the fields, whichever branch writes them.
        gen.writeStartObject(bean);

        if (propertyFilterId != null) {
            serializeUsingFilter(bean, gen, provider);
        }else{
            serializeFieldsPlain(bean, gen, provider);
        }
        gen.writeEndObject();
    }

    @Override
    public SerializerBase asArraySerializer() {
        // The array variant is only used when no object id writer, any-getter writer or filter is set;
        // otherwise this instance is kept.
        if (objectIdWriter == null && anyGetterWriter == null && propertyFilterId == null){
            return new BeanAsArraySerializer(this);
        }
        return this;
    }

    @Override
    public String toString() {
        return "BeanSerializer for "+handledType().getName();
    }
}
