/*
 * Builds from the shared default ConfigMessage2 instance. The marker argument is not used.
 */
package exam.support;

/** Builds {@link ConfigMessage2} messages. */
public final class ConfigMessage2Builder extends AbstractMessageBuilder {
    public ConfigMessage2Builder(BuilderMarker marker) {
        super(ConfigMessage2.getDefaultInstance());
    }
}
