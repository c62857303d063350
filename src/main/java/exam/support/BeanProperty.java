/*
 * Lets a value serializer ask its property for the declared type, the member it is read through
 * and the format overrides for a given class.
 */
package exam.support;

/** A property of a bean, as the serializers of its value see it. */
public interface BeanProperty {
    JavaType getType();

    TypedMember getMember();

    /** The format settings this property carries for values of {@code baseType}, or null. */
    JsonFormat.Overrides findFormatOverrides(SerializerProvider provider, Class<?> baseType);
}
