/*
 * Edits the message it takes from the default instance; each setter first calls ensureMutable,
 * then writes through the key's static setter and returns the builder for chaining.
 */
package exam.support;

/** Builds {@link ChaCha20Poly1305Key} messages. */
public final class ChaCha20Poly1305KeyBuilder extends AbstractMessageBuilder {
    public ChaCha20Poly1305KeyBuilder(BuilderMarker marker) {
        super(ChaCha20Poly1305Key.getDefaultInstance());
    }

    public final ChaCha20Poly1305KeyBuilder setVersion(int value) {
        ensureMutable();
        ChaCha20Poly1305Key.setVersion((ChaCha20Poly1305Key) message, value);
        return this;
    }

    public final ChaCha20Poly1305KeyBuilder setKeyValue(Bytes value) {
        ensureMutable();
        ChaCha20Poly1305Key.setKeyValue((ChaCha20Poly1305Key) message, value);
        return this;
    }
}
