package exam.support;

public final class ProfileBuilder extends AbstractBuilder implements Configurable {
    public ProfileBuilder() {
        super(KeysetContainer.getDefaultInstance());
    }

    public final ProfileBuilder setValue(Keyset value) {
        copyOnWrite();
        KeysetContainer.setKeyset((KeysetContainer) this.builder, value);
        return this;
    }

    // The token only selects this constructor; it is not used.
    public ProfileBuilder(BuilderToken token) {
        super(KeysetContainer.getDefaultInstance());
    }

}
