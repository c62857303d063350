/*
 * Builds from the shared default ConfigMessage3 instance. The marker argument is not used.
 */
package exam.support;

/** Builds {@link ConfigMessage3} messages. */
public final class ConfigMessage3Builder extends AbstractMessageBuilder {
    public ConfigMessage3Builder(BuilderMarker marker) {
        super(ConfigMessage3.getDefaultInstance());
    }
}
