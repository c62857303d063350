/*
 * Fills the version, params and key bytes of an AES-EAX key message, starting from its default
 * instance; the marker argument is unused. Each setter calls ensureMutable before writing and
 * returns this for chaining.
 */
package exam.support;

/** Builds {@link AesEaxKey} messages. */
public final class AesEaxKeyBuilder extends AbstractMessageBuilder {
    public AesEaxKeyBuilder(BuilderMarker marker) {
        super(AesEaxKey.getDefaultInstance());
    }

    public final AesEaxKeyBuilder setVersion(int value) {
        ensureMutable();
        AesEaxKey.setVersion((AesEaxKey) message, value);
        return this;
    }

    public final AesEaxKeyBuilder setParams(AesEaxParams value) {
        ensureMutable();
        AesEaxKey.setParams((AesEaxKey) message, value);
        return this;
    }

    public final AesEaxKeyBuilder setKeyValue(Bytes value) {
        ensureMutable();
        AesEaxKey.setKeyValue((AesEaxKey) message, value);
        return this;
    }
}
