/*
 * Builder that always starts from the shared default StatusMessage instance.
 */
package exam.support;

/**
 * A builder whose initial status comes from StatusMessage.getDefaultInstance().
 */
public final class StatusMessageBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {

    public StatusMessageBuilder(BuilderMarker holder) {
        super(StatusMessage.getDefaultInstance());
    }
}
