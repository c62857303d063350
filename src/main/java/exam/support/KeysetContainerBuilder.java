/*
 * Builds a KeysetContainer starting from the shared default instance; setValue writes the keyset
 * into the message held by the base builder.
 */
package exam.support;

public final class KeysetContainerBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public KeysetContainerBuilder() {
        super(KeysetContainer.getDefaultInstance());
    }

    public final KeysetContainerBuilder setValue(Keyset value) {
        // ensureMutable() runs before the static setter writes into the held message; returning
        // this lets calls chain.
        ensureMutable();
        KeysetContainer.setKeyset((KeysetContainer) message, value);
        return this;
    }

    // The token only selects this constructor; it is not used.
    public KeysetContainerBuilder(BuilderMarker token) {
        super(KeysetContainer.getDefaultInstance());
    }

}
