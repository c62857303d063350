/*
 * Abstract BaseSerializer subclass that adds no state of its own: each constructor only passes a
 * source, a property definition's source, or another wrapper up to the superclass.
 */
package exam.support;

public abstract class BaseSerializerWrapper extends BaseSerializer {
    public BaseSerializerWrapper(SerializerSource source) {
        super(source);
    }

    /**
     * Only the property definition's serializer source is kept.
     */
    public BaseSerializerWrapper(BeanPropertyDefinition propDef) {
        super(propDef.getSerializerSource());
    }

    public BaseSerializerWrapper(BaseSerializerWrapper src) {
        super(src);
    }
}
