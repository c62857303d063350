package exam.support;

/**
 * Property writer whose value is an attribute of the write, looked up by name at run time rather than read from the bean.
 */
public class AttributePropertyWriter extends PropertyWriterBase {
    public final String tag;

    public static AttributePropertyWriter create(String tag, SerializerBuilder factory, AnnotationSet params, JavaType meta) {
        return new AttributePropertyWriter(tag, factory, params, meta);
    }

    public AttributePropertyWriter(String tag, SerializerBuilder factory, AnnotationSet params, JavaType meta) {
        // Uses the factory's own callback as result handler.
        this(tag, factory, params, meta, factory.createCallback());
    }

    public AttributePropertyWriter(String tag, SerializerBuilder factory, AnnotationSet params, JavaType meta, InclusionRule.Value resultHandler) {
        super(factory, params, meta, null, null, null, resultHandler);
        this.tag = tag;
    }

    @Override
    public Object execute(Object ignored, JsonGenerator generatorRef, SerializerProvider runtimeContext) throws Exception {
        // Both the input object and the generator are ignored; only the tag decides the result.
        return runtimeContext.resolve(tag);
    }

    @Override
    public PropertyWriterBase createSubTask(MapperConfig<?> messenger, AnnotatedClassItem outputAdapter, SerializerBuilder queueQualifier, JavaType parentConnection) {
        // This type never spawns sub-tasks; any call throws.
        throw new IllegalStateException("Should not be called on this type");
    }
}
