/*
 * Sets the IV size on an AES-EAX params message, starting from its default instance. setIvSize
 * calls ensureMutable first and returns this.
 */
package exam.support;

/** Builds {@link AesEaxParams} messages. */
public final class AesEaxParamsBuilder extends AbstractMessageBuilder {
    public AesEaxParamsBuilder(BuilderMarker marker) {
        super(AesEaxParams.getDefaultInstance());
    }

    public final AesEaxParamsBuilder setIvSize(int value) {
        ensureMutable();
        AesEaxParams.setIvSize((AesEaxParams) message, value);
        return this;
    }
}
