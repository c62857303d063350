/*
 * Fluent builder for a KeyTemplate message that starts from its default instance. Each setter
 * first calls ensureMutable, then writes the field through a static KeyTemplate setter and returns
 * the builder for chaining.
 */
package exam.support;

public final class KeyTemplateBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public KeyTemplateBuilder() {
        super(KeyTemplate.getDefaultInstance());
    }

    public final KeyTemplateBuilder setVersion(int version) {
        ensureMutable();
        KeyTemplate.setVersion((KeyTemplate) message, version);
        return this;
    }

    public final KeyTemplateBuilder setOutputPrefix(OutputPrefixType outputPrefixType) {
        ensureMutable();
        KeyTemplate.setOutputPrefix((KeyTemplate) message, outputPrefixType);
        return this;
    }

    public final KeyTemplateBuilder setKeyTemplate(Bytes value) {
        ensureMutable();
        KeyTemplate.setKeyTemplate((KeyTemplate) message, value);
        return this;
    }

    /**
     * Starts from the KeyTemplate default instance, the same as the no-argument constructor.
     */
    public KeyTemplateBuilder(BuilderMarker marker) {
        super(KeyTemplate.getDefaultInstance());
    }
}
