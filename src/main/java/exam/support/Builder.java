package exam.support;

public final class Builder
        extends AbstractBuilder
        implements Configurable {
    public Builder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * Sets the config value on the message being built.
     *
     * @return This instance of {@code Builder} for chaining.
     */
    public Builder setConfig(ConfigValue config) {
        copyOnWrite();

        ConfigMessage.setConfig((ConfigMessage) instance, config);
        return this;
    }

    public Builder(BuilderMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }

}
