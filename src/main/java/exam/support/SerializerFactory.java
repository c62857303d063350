/*
 * Contract for building the serializers a provider needs: value serializers for a type, type
 * serializers that add type ids for a base type, and key serializers for map keys. All three may
 * fail with a mapping exception.
 */
package exam.support;

/**
 * Subclasses make the serializer for a type, its type serializer, and the serializer for map keys
 * of a type.
 */
public abstract class SerializerFactory {
  /**
   * defaultImpl is the key serializer offered as the fallback choice.
   */
  public abstract JsonSerializer<Object> createKeySerializer(
      SerializationConfig config, JavaType type, JsonSerializer<Object> defaultImpl) throws JsonMappingException;

  public abstract TypeSerializer createTypeSerializer(SerializationConfig config, JavaType baseType) throws JsonMappingException;

  public abstract JsonSerializer<Object> createSerializer(SerializerProvider provider, JavaType baseType) throws JsonMappingException;
}
