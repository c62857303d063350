/*
 * Builder type for DataMessage. It adds no fields or methods beyond those of
 * AbstractMessageBuilder.
 */
package exam.support;

public final class DataMessageBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    /**
     * The marker argument is ignored; building starts from DataMessage's default instance.
     */
    public DataMessageBuilder(BuilderMarker marker) {
        super(DataMessage.getDefaultInstance());
    }
}
