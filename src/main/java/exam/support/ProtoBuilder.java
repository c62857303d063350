/*
 * Builder for ProtoMessage that starts from its shared default instance.
 */
package exam.support;

/** Builds {@link ProtoMessage} messages. */
public final class ProtoBuilder extends AbstractMessageBuilder {
    public ProtoBuilder(BuilderMarker marker) {
        super(ProtoMessage.getDefaultInstance());
    }
}
