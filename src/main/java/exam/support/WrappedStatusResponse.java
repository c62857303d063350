package exam.support;

/**
 * A builder whose initial status comes from StatusFactory.createStatus().
 */
public final class WrappedStatusResponse extends AbstractMessageBuilder implements MessageLiteOrBuilder {

    public WrappedStatusResponse(BuilderMarker holder) {
        super(StatusFactory.createStatus());
    }
}
