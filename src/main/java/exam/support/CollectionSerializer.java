/*
 * Writes a Collection as a JSON array by walking its iterator and serializing each element. Each
 * element uses either one fixed value serializer or a serializer looked up by runtime class in a
 * shared cache. serialize decides whether to emit array brackets and then delegates to
 * serializeContents. serializeContents falls through to serializeTyped when a fixed serializer is
 * configured. A failure while writing an element goes to wrapAndThrow with the collection and the
 * element's index. withResolved and withValueTypeSerializer return new instances rather than
 * changing this one.
 */
package exam.support;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

public class CollectionSerializer extends ArraySerializerBase<Collection<?>> {
    public CollectionSerializer(JavaType rv, boolean staticTyping, TypeSerializer vts, JsonSerializer<Object> valueSer) {
        super(Collection.class, rv, staticTyping, vts, valueSer);
    }

    public CollectionSerializer(CollectionSerializer src, BeanProperty property, TypeSerializer vts, JsonSerializer<?> valueSer, Boolean unwrapSingle) {
        super(src, property, vts, valueSer, unwrapSingle);
    }

    @Override
    public final void serialize(Collection<?> value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        int len = value.size();
        // Empty and multi-element collections are always bracketed, and the size is passed to
        // writeStartArray as the element count.
        if (len != 1) {
            gen.writeStartArray(len);
            serializeContents(value, gen, serializers);
            gen.writeEndArray();
            return;
        }
        // Only a one-element collection can be unwrapped. It is written bare when unwrapSingle is
        // TRUE, or when unwrapSingle is null and the provider enables
        // WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED. An explicit FALSE keeps the brackets even with the
        // feature on, so a list holding 5 becomes 5 in the first two cases and [5] otherwise.
        if (!(this.unwrapSingle == null && serializers.isEnabled(WriteFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) && this.unwrapSingle != Boolean.TRUE) {
            gen.writeStartArray(len);
            serializeContents(value, gen, serializers);
            gen.writeEndArray();
            return;
        }
        serializeContents(value, gen, serializers);
    }

    @Override
    public void serializeContents(Collection<?> value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
        // A configured value serializer takes the fixed-serializer path and skips the per-class
        // cache entirely.
        JsonSerializer<Object> ser = this.valueSerializer;
        if (ser != null) {
            serializeTyped(value, jgen, provider, ser);
            return;
        }
        Iterator<?> it = value.iterator();
        if (it.hasNext()) {
            SerializerMap serializerCache = this.serializerCache;
            TypeSerializer ts = this.typeSerializer;
            int i = 0;
            try {
                do {
                    Object elem = it.next();
                    if (elem != null) {
                        Class<?> cc = elem.getClass();
                        // Lookup is by the element's exact runtime class, so a list mixing Integer
                        // and String elements resolves and caches two serializers.
                        JsonSerializer<Object> serializer = serializerCache.serializerFor(cc);
                        if (serializer == null) {
                            // Resolve a serializer for this runtime type, then re-read the possibly updated map.
                            if (this.elementType.hasGenericTypes()) {
                                // When the declared element type has type parameters, the runtime
                                // class is combined with it so the resolved serializer keeps those
                                // parameters.
                                JavaType ref = provider.constructType(this.elementType, cc);
                                serializer = findTypedValueSerializer(serializerCache, ref, provider);
                            } else {
                                serializer = findValueSerializer(serializerCache, cc, provider);
                            }
                            serializerCache = this.serializerCache;
                        }
                        if (ts != null) {
                            serializer.serializeWithType(elem, jgen, provider, ts);
                        } else {
                            serializer.serialize(elem, jgen, provider);
                        }
                    } else {
                        // Null elements bypass the cache and are written through the provider's
                        // null handling, but still count toward the index.
                        provider.defaultSerializeNull(jgen);
                    }
                    i++;
                } while (it.hasNext());
            } catch (Exception e) {
                // i is incremented only after an element is written, so it equals the index of the
                // element that failed.
                wrapAndThrow(provider, e, value, i);
            }
        }
    }

    /**
     * Writes every element with the single given serializer, adding type information when a type
     * serializer is set; here the try surrounds each element separately.
     */
    public void serializeTyped(Collection<?> value, JsonGenerator jgen, SerializerProvider provider, JsonSerializer<Object> ser) throws IOException, JsonMappingException {
        Iterator<?> it = value.iterator();
        if (it.hasNext()) {
            TypeSerializer typeSer = this.typeSerializer;
            int i = 0;
            do {
                Object elem = it.next();
                try {
                    if (elem != null) {
                        if (typeSer == null) {
                            ser.serialize(elem, jgen, provider);
                        } else {
                            ser.serializeWithType(elem, jgen, provider, typeSer);
                        }
                    } else {
                        provider.defaultSerializeNull(jgen);
                    }
                    i++;
                } catch (Exception e) {
                    wrapAndThrow(provider, e, value, i);
                }
            } while (it.hasNext());
        }
    }

    @Override
    public boolean isEmpty(SerializerProvider prov, Collection<?> value) {
        // A null collection also counts as empty.
        return value == null || value.isEmpty();
    }

    @Override
    public CollectionSerializer withResolved(BeanProperty property, TypeSerializer vts, JsonSerializer<?> valueSer, Boolean unwrapSingle) {
        return new CollectionSerializer(this, property, vts, valueSer, unwrapSingle);
    }

    @Override
    public StdSerializer<?> withValueTypeSerializer(TypeSerializer vts) {
        // Keeps this instance's property, value serializer and unwrap setting, and replaces only
        // the type serializer.
        return new CollectionSerializer(this, this.property, vts, this.valueSerializer, this.unwrapSingle);
    }
}
