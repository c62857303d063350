package exam.support;

/** Supplies serializers for types. */
public interface SerializerSource {
}
