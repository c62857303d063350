package exam.support;

public final class Builder
        extends AbstractMessageBuilder
        implements MessageLiteOrBuilder {
    public Builder() {
        super(ConfigMessage.getDefaultInstance());
    }

    /**
     * Sets the config value on the message being built.
     *
     * @return This instance of {@code Builder} for chaining.
     */
    public Builder setConfig(DataMessage config) {
        ensureMutable();

        ConfigMessage.setConfig((ConfigMessage) message, config);
        return this;
    }

    public Builder(BuilderMarker marker) {
        super(ConfigMessage.getDefaultInstance());
    }

}
