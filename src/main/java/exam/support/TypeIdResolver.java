package exam.support;

/** Maps values and classes to the type ids written for them. */
public interface TypeIdResolver {
    String idFromValue(Object value);

    /**
     * Like idFromValue, but the caller also passes a type for the id.
     */
    String idFromValueAndType(Object value, Class<?> suggestedType);
}
