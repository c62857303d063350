package exam.support;

import java.util.List;

/** Builds a {@link RemoteConfig}; build() hands out a copy, so later changes don't reach built configs. */
public final class RemoteConfigBuilder extends LiteMessage {
    /**
     * The getters hand out this config's live lists, so edits made through them change the config
     * directly; only build() makes a copy.
     */
    public final RemoteConfig config;

    public RemoteConfigBuilder(RemoteConfig config) {
        this.config = config;
    }

    public RemoteConfig build() {
        return config.copy();
    }

    public List<FeatureName> getFeatureNames() {
        return config.features;
    }

    public int getEventCount() {
        return config.events.size();
    }

    public EventConfigBuilder getEvent(int index) {
        return config.events.get(index);
    }

    /**
     * The index must lie within 0 to getEventCount() - 1, or List.set throws.
     */
    public void setEvent(int index, EventConfigBuilder event) {
        config.events.set(index, event.toBuilder());
    }

    /** The config version as text, or null when the config has none. */
    public String getVersion() {
        return config.hasVersion() ? String.valueOf(config.version) : null;
    }

    /** Drops the script programs, which only the runtime loaded from the full config needs. */
    public void compact() {
        config.eesPrograms.clear();
    }

    @Override
    protected void mergeField(int number, Object value) throws KeyParseException {
        // Parsed fields go straight into the held config, which build() then copies.
        config.mergeField(number, value);
    }

    @Override
    public byte[] toByteArray() {
        return config.toByteArray();
    }
}
