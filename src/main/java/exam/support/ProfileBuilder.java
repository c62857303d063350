package exam.support;

public final class ProfileBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public ProfileBuilder() {
        super(KeysetContainer.getDefaultInstance());
    }

    public final ProfileBuilder setValue(Keyset value) {
        ensureMutable();
        KeysetContainer.setKeyset((KeysetContainer) message, value);
        return this;
    }

    // The token only selects this constructor; it is not used.
    public ProfileBuilder(BuilderMarker token) {
        super(KeysetContainer.getDefaultInstance());
    }

}
