/*
 * Sets the IV size on an AES-CTR params message, starting from its default instance. setIvSize
 * calls ensureMutable first and returns this.
 */
package exam.support;

/** Builds {@link AesCtrParams} messages. */
public final class AesCtrParamsBuilder extends AbstractMessageBuilder {
    public AesCtrParamsBuilder(BuilderMarker marker) {
        super(AesCtrParams.getDefaultInstance());
    }

    public final AesCtrParamsBuilder setIvSize(int value) {
        ensureMutable();
        AesCtrParams.setIvSize((AesCtrParams) message, value);
        return this;
    }
}
