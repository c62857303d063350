package exam.support;

public final class KeyTemplateBuilderLite extends BaseBuilder implements MessageOrBuilder {
    /**
     * The marker argument is ignored; building starts from DataMessage's default instance.
     */
    public KeyTemplateBuilderLite(DataMessageMarker marker) {
        super(DataMessage.getDefaultInstance());
    }
}
