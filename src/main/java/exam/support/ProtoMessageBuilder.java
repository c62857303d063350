/*
 * Builder for ProtoRecord that starts from its shared default instance.
 */
package exam.support;

/** Builds {@link ProtoRecord} messages. */
public final class ProtoMessageBuilder extends AbstractMessageBuilder {
    public ProtoMessageBuilder(BuilderMarker marker) {
        super(ProtoRecord.getDefaultInstance());
    }
}
