package exam.support;

public final class KeyTemplateBuilder extends BaseBuilder implements MessageOrBuilder {
    public KeyTemplateBuilder() {
        super(KeyTemplate.newInstance());
    }

    // The argument is ignored; the version is always set to 0.
    public final KeyTemplateBuilder setVersion(int i) {
        // Every setter checks mutability before writing and returns this for chaining.
        ensureMutable();
        KeyTemplate.setVersion((KeyTemplate) this.builder, 0);
        return this;
    }

    public final KeyTemplateBuilder setOutputPrefix(OutputPrefixType outputPrefixType) {
        ensureMutable();
        KeyTemplate.setOutputPrefix((KeyTemplate) builder, outputPrefixType);
        return this;
    }

    public final KeyTemplateBuilder setKeyTemplate(Bytes value) {
        ensureMutable();
        KeyTemplate.setKeyTemplate((KeyTemplate) builder, value);
        return this;
    }

    /**
     * The marker argument is ignored; the builder starts from a new KeyTemplate.
     */
    public KeyTemplateBuilder(KeyTemplateMarker marker) {
        super(KeyTemplate.newInstance());
    }
}
