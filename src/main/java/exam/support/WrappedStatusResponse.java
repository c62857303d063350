package exam.support;

/**
 * A builder whose initial status comes from StatusFactory.createStatus().
 */
public final class WrappedStatusResponse extends BaseBuilder implements MessageOrBuilder {

    public WrappedStatusResponse(StatusHolder holder) {
        super(StatusFactory.createStatus());
    }
}
