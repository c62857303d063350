package exam.support;

public abstract class BaseSerializerWrapper extends BaseSerializer {
    public BaseSerializerWrapper(SerializerSource source) {
        super(source);
    }

    /**
     * Only the builder's serializer source is kept.
     */
    public BaseSerializerWrapper(BeanPropertyDefinition builder) {
        super(builder.getSerializerSource());
    }

    public BaseSerializerWrapper(BaseSerializerWrapper src) {
        super(src);
    }
}
