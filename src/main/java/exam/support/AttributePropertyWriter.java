/*
 * Gets a property's value from the serializer provider's attributes under attrName instead of
 * reading it from the bean. The property definition, annotations, declared type and inclusion rule
 * are handled by the base writer. The factory method and the two constructors differ only in
 * whether the inclusion rule is given or taken from the definition.
 */
package exam.support;

/**
 * Property writer whose value is an attribute of the write, looked up by name at run time rather than read from the bean.
 */
public class AttributePropertyWriter extends PropertyWriterBase {
    /**
     * The key passed to getAttribute each time a value is written.
     */
    public final String attrName;

    /**
     * Goes through the four-argument constructor, so the inclusion rule comes from the property
     * definition.
     */
    public static AttributePropertyWriter create(String attrName, BeanPropertyDefinition propDef, AnnotationSet contextAnnotations, JavaType declaredType) {
        return new AttributePropertyWriter(attrName, propDef, contextAnnotations, declaredType);
    }

    public AttributePropertyWriter(String attrName, BeanPropertyDefinition propDef, AnnotationSet contextAnnotations, JavaType declaredType) {
        // Uses the property's own inclusion setting.
        this(attrName, propDef, contextAnnotations, declaredType, propDef.findInclusion());
    }

    public AttributePropertyWriter(String attrName, BeanPropertyDefinition propDef, AnnotationSet contextAnnotations, JavaType declaredType, InclusionRule.Value inclusion) {
        super(propDef, contextAnnotations, declaredType, null, null, null, inclusion);
        this.attrName = attrName;
    }

    @Override
    public Object value(Object bean, JsonGenerator gen, SerializerProvider prov) throws Exception {
        // Both the input object and the generator are ignored; only the attribute name decides the result.
        return prov.getAttribute(attrName);
    }

    @Override
    public PropertyWriterBase withConfig(MapperConfig<?> config, AnnotatedClassItem declaringClass, BeanPropertyDefinition propDef, JavaType type) {
        // This type is never remade for another config; any call throws.
        throw new IllegalStateException("Should not be called on this type");
    }
}
