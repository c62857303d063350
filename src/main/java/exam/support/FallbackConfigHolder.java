package exam.support;

/**
 * The config argument is ignored. The holder always starts from the default config.
 */
public final class FallbackConfigHolder extends AbstractMessageBuilder implements MessageLiteOrBuilder {

    public FallbackConfigHolder(BuilderMarker config) {
        super(ConfigDefaults.getDefaultConfig());
    }
}
