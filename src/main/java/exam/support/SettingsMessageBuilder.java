/*
 * Builders start from the default SettingsMessage instance, which the base builder receives.
 */
package exam.support;

/** Builds {@link SettingsMessage} messages. */
public final class SettingsMessageBuilder extends AbstractMessageBuilder {
    public SettingsMessageBuilder(BuilderMarker marker) {
        super(SettingsMessage.getDefaultInstance());
    }
}
