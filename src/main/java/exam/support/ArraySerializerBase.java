/*
 * Holds what the element serializers share: the element type, whether typing is static, an
 * optional type serializer and value serializer, and a growing cache of serializers per runtime
 * class. Subclasses make resolved copies through withResolved. The copy constructor keeps the
 * element type and typing but starts with an empty cache. Each find method replaces the cache with
 * the map that its lookup returned.
 */
package exam.support;

/** Base of the serializers that write a container's elements as a JSON array. */
public abstract class ArraySerializerBase<T> extends ContainerSerializer<T> {
    public final JavaType elementType;
    public final boolean staticTyping;
    public final TypeSerializer typeSerializer;
    public final JsonSerializer<Object> valueSerializer;
    /** Serializers found so far for the runtime classes of the elements. */
    public SerializerMap serializerCache;

    @SuppressWarnings("unchecked")
    protected ArraySerializerBase(Class<?> cls, JavaType elementType, boolean staticTyping, TypeSerializer vts, JsonSerializer<Object> valueSer) {
        super((Class<T>) cls);
        this.elementType = elementType;
        // Static typing is forced on when the element type itself reports static types, even if
        // the flag passed is false; a null element type leaves only the flag.
        this.staticTyping = staticTyping || (elementType != null && elementType.hasStaticTypes());
        this.typeSerializer = vts;
        this.valueSerializer = valueSer;
        this.serializerCache = SerializerMap.EMPTY;
    }

    @SuppressWarnings("unchecked")
    protected ArraySerializerBase(ArraySerializerBase<?> src, BeanProperty property, TypeSerializer vts, JsonSerializer<?> valueSer, Boolean unwrapSingle) {
        super(src, property, unwrapSingle);
        this.elementType = src.elementType;
        this.staticTyping = src.staticTyping;
        this.typeSerializer = vts;
        this.valueSerializer = (JsonSerializer<Object>) valueSer;
        // A resolved copy never inherits the source's cache, so serializers found under another
        // property or value serializer are not reused.
        this.serializerCache = SerializerMap.EMPTY;
    }

    public abstract ArraySerializerBase<T> withResolved(BeanProperty property, TypeSerializer vts, JsonSerializer<?> valueSer, Boolean unwrapSingle);

    public abstract StdSerializer<?> withValueTypeSerializer(TypeSerializer vts);

    @Override
    public JsonSerializer<?> withUnwrapSetting(BeanProperty property, Boolean unwrapSingle) {
        // Changing only the unwrap setting keeps the current type serializer and value serializer.
        return withResolved(property, typeSerializer, valueSerializer, unwrapSingle);
    }

    /** Looks up the serializer for {@code type} and keeps it for the next element of that class. */
    protected final JsonSerializer<Object> findValueSerializer(SerializerMap map, Class<?> type, SerializerProvider provider) throws JsonMappingException {
        SerializerMap.Result result = map.addForClass(type, provider, property);
        // The cache is replaced by the returned map rather than changed in place, so it holds
        // whatever map the lookup produced, including the new entry.
        serializerCache = result.map;
        return result.serializer;
    }

    /** As findValueSerializer, for an element type that keeps the declared type's parameters. */
    protected final JsonSerializer<Object> findTypedValueSerializer(SerializerMap map, JavaType type, SerializerProvider provider) throws JsonMappingException {
        SerializerMap.Result result = map.addForType(type, provider, property);
        serializerCache = result.map;
        return result.serializer;
    }
}
