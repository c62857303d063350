/*
 * A single callback receives the bean, generator, provider and property writer, so the
 * implementation chooses what, if anything, reaches the generator for that property.
 */
package exam.support;

/** Decides per bean whether and how each property is written. */
public interface PropertyFilter {
    void serializeAsField(Object bean, JsonGenerator gen, SerializerProvider provider, PropertyWriter writer) throws Exception;
}
