/*
 * Sets the AES-CTR and HMAC key formats on an AES-CTR-HMAC AEAD key format message. It starts from
 * that message's default instance and leaves the marker argument unused.
 */
package exam.support;

/** Builds {@link AesCtrHmacAeadKeyFormat} messages. */
public final class AesCtrHmacAeadKeyFormatBuilder extends AbstractMessageBuilder {
    public AesCtrHmacAeadKeyFormatBuilder(BuilderMarker marker) {
        super(AesCtrHmacAeadKeyFormat.getDefaultInstance());
    }

    /**
     * Like setHmacKeyFormat, this calls ensureMutable before writing and returns this for
     * chaining.
     */
    public final AesCtrHmacAeadKeyFormatBuilder setAesCtrKeyFormat(AesCtrKeyFormat value) {
        ensureMutable();
        AesCtrHmacAeadKeyFormat.setAesCtrKeyFormat((AesCtrHmacAeadKeyFormat) message, value);
        return this;
    }

    public final AesCtrHmacAeadKeyFormatBuilder setHmacKeyFormat(HmacKeyFormat value) {
        ensureMutable();
        AesCtrHmacAeadKeyFormat.setHmacKeyFormat((AesCtrHmacAeadKeyFormat) message, value);
        return this;
    }
}
