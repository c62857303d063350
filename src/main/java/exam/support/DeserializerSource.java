package exam.support;

/** Supplies deserializers for types. */
public interface DeserializerSource {
}
