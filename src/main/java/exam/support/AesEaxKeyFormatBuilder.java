/*
 * Sets params and key size on an AES-EAX key format message, starting from its default instance
 * and ignoring the marker. Each setter calls ensureMutable first and returns this.
 */
package exam.support;

/** Builds {@link AesEaxKeyFormat} messages. */
public final class AesEaxKeyFormatBuilder extends AbstractMessageBuilder {
    public AesEaxKeyFormatBuilder(BuilderMarker marker) {
        super(AesEaxKeyFormat.getDefaultInstance());
    }

    public final AesEaxKeyFormatBuilder setParams(AesEaxParams value) {
        ensureMutable();
        AesEaxKeyFormat.setParams((AesEaxKeyFormat) message, value);
        return this;
    }

    public final AesEaxKeyFormatBuilder setKeySize(int value) {
        ensureMutable();
        AesEaxKeyFormat.setKeySize((AesEaxKeyFormat) message, value);
        return this;
    }
}
