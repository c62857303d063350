/*
 * Each builder starts from the shared RequestMessage default instance, which it hands to the
 * superclass.
 */
package exam.support;

/** Builds {@link RequestMessage} messages. */
public final class RequestMessageBuilder extends AbstractMessageBuilder {
    public RequestMessageBuilder(BuilderMarker marker) {
        super(RequestMessage.getDefaultInstance());
    }
}
