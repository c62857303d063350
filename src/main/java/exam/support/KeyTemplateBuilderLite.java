package exam.support;

public final class KeyTemplateBuilderLite extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    /**
     * The marker argument is ignored; building starts from DataMessage's default instance.
     */
    public KeyTemplateBuilderLite(BuilderMarker marker) {
        super(DataMessage.getDefaultInstance());
    }
}
