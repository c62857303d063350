/*
 * Builder for ConfigDefaults messages. ConfigDefaults.dynamicMethod creates one with a null
 * argument when it is asked for code 5.
 */
package exam.support;

/**
 * The config argument is ignored. The holder always starts from the default config.
 */
public final class ConfigDefaultsBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {

    public ConfigDefaultsBuilder(BuilderMarker config) {
        super(ConfigDefaults.getDefaultInstance());
    }
}
