/*
 * Writes a java.util.List as a JSON array, element by element, in list order. serialize decides
 * whether to write the array brackets and then hands off to serializeContents. serializeContents
 * picks one of three paths: a fixed element serializer, per-element type information, or a
 * serializer looked up from each element's runtime class. The lookups go through the shared
 * serializerCache map. withResolved and withValueTypeSerializer build configured copies and leave
 * this instance unchanged.
 */
package exam.support;

import java.io.IOException;
import java.util.List;

@SerializerAnnotation
public final class ListSerializer extends ArraySerializerBase<List<?>> {
    public ListSerializer(JavaType elementType, boolean staticTyping, TypeSerializer typeSer, JsonSerializer<Object> valueSer) {
        super(java.util.List.class, elementType, staticTyping, typeSer, valueSer);
    }
    @Override
    public final void serialize(List<?> value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        int len = value.size();
        // A one-element list is written without brackets when unwrapSingle is TRUE, or when it is
        // null and the provider enables WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED. FALSE always keeps the
        // brackets, and so does any other length, including 0.
        if (len == 1 && ( ((this.unwrapSingle == null) && provider.isEnabled(WriteFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) || (this.unwrapSingle == Boolean.TRUE) ) ) {
            serializeContents(value, gen, provider);
            return;
        }
        gen.writeStartArray(len);
        serializeContents(value, gen, provider);
        gen.writeEndArray();
    }
    @Override
    public void serializeContents(List<?> value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        // A fixed value serializer takes precedence over the type serializer. That path still
        // applies typeSerializer itself, element by element.
        JsonSerializer<Object> ser = this.valueSerializer;
        if (ser != null) {
            serializeWithElementSerializer(value, gen, provider, ser);
            return;
        }
        if (this.typeSerializer != null) {
            serializeWithTypeInfo(value, gen, provider);
            return;
        }
        int len = value.size();
        if (len == 0) {
            return;
        }
        int i = 0;
        try {
            // The map is read into a local; each element looks up a serializer by its exact
            // runtime class, so a list of mixed subclasses can resolve several entries.
            SerializerMap serializers = this.serializerCache;
            while (i < len) {
                Object elem = value.get(i);
                if (elem == null) {
                    provider.defaultSerializeNull(gen);
                } else {
                    Class<?> cc = elem.getClass();
                    JsonSerializer<Object> serializer = serializers.serializerFor(cc);
                    if (serializer == null) {
                        // When the declared element type has generic parameters, the runtime class
                        // is refined against it, so those parameters are kept in the lookup.
                        if (this.elementType.hasGenericTypes()) {
                            serializer = findTypedValueSerializer(serializers, provider.constructType(this.elementType, cc), provider);
                        } else {
                            serializer = findValueSerializer(serializers, cc, provider);
                        }
                        // Re-reads the field so that later elements use whatever map the lookup
                        // left in serializerCache, rather than the stale local.
                        serializers = this.serializerCache;
                    }
                    serializer.serialize(elem, gen, provider);
                }
                ++i;
            }
        } catch (Exception e) {
            // The whole loop sits inside one try, so the first failure ends it; i is then the
            // index of the element that failed.
            wrapAndThrow(provider, e, value, i);
        }
    }
    public void serializeWithElementSerializer(List<?> value, JsonGenerator gen, SerializerProvider provider, JsonSerializer<Object> valueSer) throws IOException {
        int len = value.size();
        if (len == 0) {
            return;
        }
        TypeSerializer typeSer = this.typeSerializer;
        // Here the try is inside the loop, so each failure is reported with its own index.
        for (int i = 0; i < len; ++i) {
            Object elem = value.get(i);
            try {
                if (elem == null) {
                    provider.defaultSerializeNull(gen);
                } else if (typeSer == null) {
                    valueSer.serialize(elem, gen, provider);
                } else {
                    valueSer.serializeWithType(elem, gen, provider, typeSer);
                }
            } catch (Exception e) {
                wrapAndThrow(provider, e, value, i);
            }
        }
    }
    public void serializeWithTypeInfo(List<?> value, JsonGenerator gen, SerializerProvider provider) throws IOException {
        int len = value.size();
        if (len == 0) {
            return;
        }
        int i = 0;
        try {
            TypeSerializer typeSer = this.typeSerializer;
            SerializerMap serializers = this.serializerCache;
            while (i < len) {
                Object elem = value.get(i);
                if (elem == null) {
                    provider.defaultSerializeNull(gen);
                } else {
                    Class<?> cc = elem.getClass();
                    JsonSerializer<Object> serializer = serializers.serializerFor(cc);
                    if (serializer == null) {
                        if (this.elementType.hasGenericTypes()) {
                            serializer = findTypedValueSerializer(serializers, provider.constructType(this.elementType, cc), provider);
                        } else {
                            serializer = findValueSerializer(serializers, cc, provider);
                        }
                        serializers = this.serializerCache;
                    }
                    // Every non-null element is written together with the type information
                    // produced by typeSer.
                    serializer.serializeWithType(elem, gen, provider, typeSer);
                }
                ++i;
            }
        } catch (Exception e) {
            wrapAndThrow(provider, e, value, i);
        }
    }
    /**
     * Copy constructor used to create contextual variants. It takes the property, type serializer,
     * value serializer and unwrap setting that were resolved for that context.
     */
    public ListSerializer(ListSerializer src, BeanProperty property, TypeSerializer typeSer, JsonSerializer<?> valueSer, Boolean unwrapSingle) {
        super(src, property, typeSer, valueSer, unwrapSingle);
    }

    @Override
    public ListSerializer withResolved(BeanProperty prop, TypeSerializer vts, JsonSerializer<?> ser, Boolean unwrapSingle) {
        return new ListSerializer(this, prop, vts, ser, unwrapSingle);
    }

    @Override
    public boolean isEmpty(SerializerProvider prov, List<?> value) {
        // Null and an empty list both count as empty.
        return (value == null) || value.isEmpty();
    }

    @Override
    public StdSerializer<?> withValueTypeSerializer(TypeSerializer typeSer) {
        // Keeps the property, the value serializer and the unwrap setting, and replaces only the
        // type serializer.
        return new ListSerializer(this, this.property, typeSer, this.valueSerializer, this.unwrapSingle);
    }
}
