/*
 * Fills an AES-CTR-HMAC AEAD key message field by field. The constructor starts from the key's
 * default instance and ignores its marker argument.
 */
package exam.support;

/** Builds {@link AesCtrHmacAeadKey} messages. */
public final class AesCtrHmacAeadKeyBuilder extends AbstractMessageBuilder {
    public AesCtrHmacAeadKeyBuilder(BuilderMarker marker) {
        super(AesCtrHmacAeadKey.getDefaultInstance());
    }

    /**
     * Every setter calls ensureMutable before the key's static setter writes into message, and
     * returns this so calls chain. Each setter writes its own field, so the calls can come in any
     * order.
     */
    public final AesCtrHmacAeadKeyBuilder setVersion(int value) {
        ensureMutable();
        AesCtrHmacAeadKey.setVersion((AesCtrHmacAeadKey) message, value);
        return this;
    }

    public final AesCtrHmacAeadKeyBuilder setKeyValue(Bytes value) {
        ensureMutable();
        AesCtrHmacAeadKey.setKeyValue((AesCtrHmacAeadKey) message, value);
        return this;
    }

    public final AesCtrHmacAeadKeyBuilder setAesParams(AesCtrParams value) {
        ensureMutable();
        AesCtrHmacAeadKey.setAesParams((AesCtrHmacAeadKey) message, value);
        return this;
    }

    public final AesCtrHmacAeadKeyBuilder setHmacKeyValue(Bytes value) {
        ensureMutable();
        AesCtrHmacAeadKey.setHmacKeyValue((AesCtrHmacAeadKey) message, value);
        return this;
    }

    public final AesCtrHmacAeadKeyBuilder setHmacParams(HmacParams value) {
        ensureMutable();
        AesCtrHmacAeadKey.setHmacParams((AesCtrHmacAeadKey) message, value);
        return this;
    }
}
