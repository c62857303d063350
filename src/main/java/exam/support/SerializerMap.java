/*
 * Caches the value serializers found for runtime classes without ever mutating a map. Each add
 * asks the provider for a serializer, then returns it together with a new map holding it. The
 * caller keeps the new map, so readers of an older map never see it change.
 */
package exam.support;

import java.util.HashMap;
import java.util.Map;

/** Serializers found for runtime classes; never changed once made, adding gives a new map. */
public final class SerializerMap {
    /**
     * Shared starting point; since with always copies, adding never alters EMPTY.
     */
    public static final SerializerMap EMPTY = new SerializerMap(new HashMap<Class<?>, JsonSerializer<Object>>());

    public final Map<Class<?>, JsonSerializer<Object>> serializers;

    public SerializerMap(Map<Class<?>, JsonSerializer<Object>> serializers) {
        this.serializers = serializers;
    }

    /** A serializer found and the map that now holds it. */
    public static final class Result {
        public final JsonSerializer<Object> serializer;
        public final SerializerMap map;

        public Result(JsonSerializer<Object> serializer, SerializerMap map) {
            this.serializer = serializer;
            this.map = map;
        }
    }

    /**
     * Adds without first checking for an existing entry, so a repeat add replaces it with a newly
     * found serializer.
     */
    public Result addForClass(Class<?> type, SerializerProvider provider, BeanProperty property) throws JsonMappingException {
        JsonSerializer<Object> ser = provider.findValueSerializer(type, property);
        return new Result(ser, with(type, ser));
    }

    public Result addForType(JavaType type, SerializerProvider provider, BeanProperty property) throws JsonMappingException {
        JsonSerializer<Object> ser = provider.findValueSerializer(type, property);
        // Entries are keyed by raw class, so List<String> and List<Integer> share one slot and the
        // later add wins.
        return new Result(ser, with(type.rawClass, ser));
    }

    public JsonSerializer<Object> serializerFor(Class<?> type) {
        // Returns null when the class has not been added; callers then use addForClass or
        // addForType.
        return serializers.get(type);
    }

    public SerializerMap with(Class<?> type, JsonSerializer<Object> serializer) {
        // Copies the whole map on every add, so each add costs time in proportion to its size.
        Map<Class<?>, JsonSerializer<Object>> copy = new HashMap<Class<?>, JsonSerializer<Object>>(serializers);
        copy.put(type, serializer);
        return new SerializerMap(copy);
    }
}
