package exam.support;

/** The serializer source every config starts with. */
public class DefaultSerializerSource implements SerializerSource {
}
