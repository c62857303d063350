/*
 * Base for bean serializers that write a bean property by property through an array of writers.
 * Constructors copy a source serializer while swapping its object id writer and filter id, or
 * while dropping ignored properties. Writing picks the view-filtered writers when a view is
 * active, then writes each one directly or through the filter registered under the filter id. With
 * an object id writer, the first write of a bean emits its id and fields, and any later write of
 * the same bean emits only the id.
 */
package exam.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Base of the serializers that write a bean through its property writers. */
public abstract class SerializerBase extends StdSerializer<Object> {
    /**
     * An empty array that can stand for a bean with no properties.
     */
    public static final PropertyWriter[] DEFAULT_PROPERTIES = new PropertyWriter[0];

    /**
     * Writers in write order; filteredProps, when present, runs index-aligned with this array.
     */
    public final PropertyWriter[] props;
    /** The writers used when a view is active; null when all views write the same. */
    public final PropertyWriter[] filteredProps;
    /** Object id writer, or null when the bean has no object id. */
    public final ObjectIdWriter objectIdWriter;
    /** Id of the property filter to use, or null. */
    public final Object propertyFilterId;
    /** Writer of the any-getter's properties, or null. */
    public final PropertyWriter anyGetterWriter;

    /**
     * Filter id and any-getter writer always start as null here; the copying constructors are the
     * only way to set a filter id.
     */
    protected SerializerBase(JavaType type, ObjectIdWriter objectIdWriter, PropertyWriter[] properties, PropertyWriter[] filteredProperties) {
        super(type);
        this.props = properties;
        this.filteredProps = filteredProperties;
        this.objectIdWriter = objectIdWriter;
        this.propertyFilterId = null;
        this.anyGetterWriter = null;
    }

    protected SerializerBase(SerializerBase src, ObjectIdWriter objectIdWriter, Object filterId) {
        // Passing false to the super constructor keeps the handled type without re-checking it.
        super(src.handledType, false);
        this.props = src.props;
        this.filteredProps = src.filteredProps;
        this.objectIdWriter = objectIdWriter;
        this.propertyFilterId = filterId;
        this.anyGetterWriter = src.anyGetterWriter;
    }

    /** A copy that leaves out the properties named in {@code toIgnore}. */
    protected SerializerBase(SerializerBase src, Set<String> toIgnore) {
        super(src.handledType, false);
        List<PropertyWriter> propsOut = new ArrayList<PropertyWriter>();
        List<PropertyWriter> filteredOut = new ArrayList<PropertyWriter>();
        // props and filteredProps are walked by the same index, so filteredProps must be at least
        // as long as props; ignoring "b" in [a, b, c] leaves [a, c] in both arrays.
        for (int i = 0; i < src.props.length; i++) {
            // A null set ignores nothing and yields an equal copy.
            if (toIgnore != null && toIgnore.contains(src.props[i].getName())) {
                continue;
            }
            propsOut.add(src.props[i]);
            if (src.filteredProps != null) {
                filteredOut.add(src.filteredProps[i]);
            }
        }
        this.props = propsOut.toArray(new PropertyWriter[0]);
        // Keeps null when the source had no filtered writers, so currentProps still falls back to
        // props.
        this.filteredProps = (src.filteredProps == null) ? null : filteredOut.toArray(new PropertyWriter[0]);
        this.objectIdWriter = src.objectIdWriter;
        this.propertyFilterId = src.propertyFilterId;
        this.anyGetterWriter = src.anyGetterWriter;
    }

    public abstract SerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter);

    public abstract JsonSerializer<Object> bindBeanProperties(ContextAttributes attributes);

    public abstract SerializerBase withFilterId(Object filterId);

    public abstract SerializerBase withIgnored(Set<String> toIgnore);

    /** A serializer writing the bean as an array of its values, where this one allows it; else this. */
    public abstract SerializerBase asArraySerializer();

    @Override
    public boolean allowsSelfReference() {
        // Self-references are allowed only when an object id writer can replace a repeat visit
        // with its id.
        return objectIdWriter != null;
    }

    protected PropertyWriter[] currentProps(SerializerProvider provider) {
        // Uses filtered writers only when both exist and a view is active; with no view, all
        // properties are written.
        return (filteredProps != null && provider.activeView != null) ? filteredProps : props;
    }

    /** Writes each property as a field. */
    protected void serializeFieldsPlain(Object bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        PropertyWriter[] props = currentProps(provider);
        // i lives outside the loop so the catch block can name the property that failed.
        int i = 0;
        try {
            for (; i < props.length; i++) {
                // Null slots are skipped, so a writer array may contain gaps.
                if (props[i] != null) {
                    props[i].serializeAsField(bean, gen, provider);
                }
            }
        } catch (Exception e) {
            // The failing property's name is passed along with the bean so the wrapped error says
            // where writing stopped.
            wrapAndThrow(provider, e, bean, props[i].getName());
        }
    }

    /** Writes the properties through the filter registered under the filter id; without one, as plain fields. */
    protected void serializeUsingFilter(Object bean, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // A missing filter, including a null filter id with no filter registered under it, falls
        // back to plain writing instead of failing.
        PropertyFilter filter = provider.filters.get(propertyFilterId);
        if (filter == null) {
            serializeFieldsPlain(bean, gen, provider);
            return;
        }
        PropertyWriter[] props = currentProps(provider);
        int i = 0;
        try {
            for (; i < props.length; i++) {
                if (props[i] != null) {
                    filter.serializeAsField(bean, gen, provider, props[i]);
                }
            }
        } catch (Exception e) {
            wrapAndThrow(provider, e, bean, props[i].getName());
        }
    }

    /** Writes the bean with its object id: the id alone when already written, else the id property and the fields. */
    protected void serializeFieldsWithTypeInfo(Object bean, JsonGenerator gen, SerializerProvider provider, boolean startEndObject) throws IOException {
        ObjectIdWriter w = objectIdWriter;
        // objectIds is an identity map, so two equal but distinct beans get separate ids.
        Object id = provider.objectIds.get(bean);
        if (id == null) {
            id = w.generateId(bean);
            // The id is recorded before any fields are written, so a reference back to this bean
            // met while writing its fields finds the id and writes only that.
            provider.objectIds.put(bean, id);
            // With alwaysAsId set, even the first visit skips the fields and falls through to
            // write the id alone.
            if (!w.alwaysAsId) {
                if (startEndObject) {
                    gen.writeStartObject(bean);
                }
                // The id is written as an extra field ahead of the bean's own properties.
                gen.writeFieldName(w.propertyName);
                w.serializer.serialize(id, gen, provider);
                if (propertyFilterId != null) {
                    serializeUsingFilter(bean, gen, provider);
                } else {
                    serializeFieldsPlain(bean, gen, provider);
                }
                if (startEndObject) {
                    gen.writeEndObject();
                }
                return;
            }
        }
        // Reached when the bean was already written or the writer always writes ids; either way
        // only the id value is emitted, not an object.
        w.serializer.serialize(id, gen, provider);
    }
}
