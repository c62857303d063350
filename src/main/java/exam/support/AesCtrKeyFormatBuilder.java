/*
 * Sets params and key size on an AES-CTR key format message, starting from its default instance
 * and ignoring the marker. Each setter calls ensureMutable before writing and returns this.
 */
package exam.support;

/** Builds {@link AesCtrKeyFormat} messages. */
public final class AesCtrKeyFormatBuilder extends AbstractMessageBuilder {
    public AesCtrKeyFormatBuilder(BuilderMarker marker) {
        super(AesCtrKeyFormat.getDefaultInstance());
    }

    public final AesCtrKeyFormatBuilder setParams(AesCtrParams value) {
        ensureMutable();
        AesCtrKeyFormat.setParams((AesCtrKeyFormat) message, value);
        return this;
    }

    public final AesCtrKeyFormatBuilder setKeySize(int value) {
        ensureMutable();
        AesCtrKeyFormat.setKeySize((AesCtrKeyFormat) message, value);
        return this;
    }
}
