/*
 * Hook through which a serializer returns a version of itself fitted to a given property and
 * provider.
 */
package exam.support;

/** A serializer that can give a copy of itself set up for the property it writes. */
public interface ContextualSerializer {
    JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty property) throws JsonMappingException;
}
