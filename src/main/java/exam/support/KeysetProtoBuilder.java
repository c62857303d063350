/*
 * Starts a KeysetProto builder from the KeysetProto default instance, which is handed to the base
 * builder.
 */
package exam.support;

/** Builds {@link KeysetProto} messages. */
public final class KeysetProtoBuilder extends AbstractMessageBuilder {
    public KeysetProtoBuilder(BuilderMarker marker) {
        super(KeysetProto.getDefaultInstance());
    }
}
