package exam.support;

import java.util.HashMap;
import java.util.Map;

/** Serializers found for runtime classes; never changed once made, adding gives a new map. */
public final class SerializerMap {
    public static final SerializerMap EMPTY = new SerializerMap(new HashMap<Class<?>, ResponseFuture<Object>>());

    public final Map<Class<?>, ResponseFuture<Object>> serializers;

    public SerializerMap(Map<Class<?>, ResponseFuture<Object>> serializers) {
        this.serializers = serializers;
    }

    /** A serializer found and the map that now holds it. */
    public static final class Result {
        public final ResponseFuture<Object> serializer;
        public final SerializerMap map;

        public Result(ResponseFuture<Object> serializer, SerializerMap map) {
            this.serializer = serializer;
            this.map = map;
        }
    }

    public Result addForClass(Class<?> type, SerializerProvider provider, BeanProperty property) throws JsonMappingException {
        ResponseFuture<Object> ser = provider.findValueSerializer(type, property);
        return new Result(ser, with(type, ser));
    }

    public Result addForType(JavaType type, SerializerProvider provider, BeanProperty property) throws JsonMappingException {
        ResponseFuture<Object> ser = provider.findValueSerializer(type, property);
        return new Result(ser, with(type.rawClass, ser));
    }

    public ResponseFuture<Object> serializerFor(Class<?> type) {
        return serializers.get(type);
    }

    public SerializerMap with(Class<?> type, ResponseFuture<Object> serializer) {
        Map<Class<?>, ResponseFuture<Object>> copy = new HashMap<Class<?>, ResponseFuture<Object>>(serializers);
        copy.put(type, serializer);
        return new SerializerMap(copy);
    }
}
