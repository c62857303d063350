/*
 * Builder that starts from the ApiMessage default instance; the marker argument is not used.
 */
package exam.asdfgh.lkjhg;

import exam.support.AbstractMessageBuilder;
import exam.support.BuilderMarker;

/** Builds {@link ApiMessage} messages. */
public final class ApiMessageBuilder extends AbstractMessageBuilder {
    public ApiMessageBuilder(BuilderMarker marker) {
        super(ApiMessage.getDefaultInstance());
    }
}
