package exam.support;

/**
 * The config argument is ignored. The holder always starts from the default config.
 */
public final class FallbackConfigHolder extends AbstractBuilder implements Configurable {

    public FallbackConfigHolder(ConfigSource config) {
        super(ConfigDefaults.getDefaultConfig());
    }
}
