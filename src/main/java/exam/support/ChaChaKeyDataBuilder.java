package exam.support;

/** Builds {@link ChaChaKeyData} messages. */
public final class ChaChaKeyDataBuilder extends AbstractMessageBuilder {
    /**
     * The marker is not used and only selects this constructor. The builder starts from the
     * default instance.
     */
    public ChaChaKeyDataBuilder(BuilderMarker marker) {
        super(ChaChaKeyData.getDefaultInstance());
    }

    public final ChaChaKeyDataBuilder setVersion(int value) {
        // ensureMutable runs before every write; keep it first in new setters.
        ensureMutable();
        ChaChaKeyData.setVersion((ChaChaKeyData) message, value);
        return this;
    }

    public final ChaChaKeyDataBuilder setKeyValue(Bytes value) {
        ensureMutable();
        ChaChaKeyData.setKeyValue((ChaChaKeyData) message, value);
        return this;
    }
}
