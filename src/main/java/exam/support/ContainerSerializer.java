/*
 * Base for serializers of container values that also decide, per property, whether a one-element
 * container is written unwrapped. Subclasses supply the element writing and a copy factory.
 * createContextual reads the property's format overrides and asks for a copy whenever the unwrap
 * setting differs from this instance's.
 */
package exam.support;

import java.io.IOException;

public abstract class ContainerSerializer<T> extends StdSerializer<T> implements ContextualSerializer {

    public final BeanProperty property;

    /**
     * Null means no unwrap setting was given, and the class-only constructor leaves it null.
     */
    public final Boolean unwrapSingle;

    public abstract void serializeContents(T value, JsonGenerator gen, SerializerProvider provider) throws IOException;

    public abstract JsonSerializer<?> withUnwrapSetting(BeanProperty property, Boolean unwrapSingle);

    public ContainerSerializer(Class<T> cls) {
        super(cls);
        this.property = null;
        this.unwrapSingle = null;
    }

    public ContainerSerializer(ContainerSerializer<?> src, BeanProperty property, Boolean unwrapSingle) {
        super(src.handledType, false);
        this.property = property;
        this.unwrapSingle = unwrapSingle;
    }

    @Override
    public final void serializeWithType(T value, JsonGenerator gen, SerializerProvider provider, TypeSerializer typeSer ) throws IOException {
        typeSer.writeArrayPrefix(value, gen);
        gen.writeValue(value);
        serializeContents(value, gen, provider);
        typeSer.writeArraySuffix(value, gen);
    }

    @Override
    public JsonSerializer<?> createContextual(SerializerProvider provider, BeanProperty property) throws JsonMappingException {
        // Without a property, or when no overrides are found, this same instance is reused.
        if (property != null) {
            JsonFormat.Overrides findFormatOverrides = findFormatOverrides(provider, property, handledType());
            if (findFormatOverrides != null) {
                Boolean feature = findFormatOverrides.getFeature(JsonFormat.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
                // For example, an override of true against a stored null yields a new serializer
                // carrying true.
                if (feature != this.unwrapSingle) {
                    return withUnwrapSetting(property, feature);
                }
            }
        }
        return this;
    }
}
