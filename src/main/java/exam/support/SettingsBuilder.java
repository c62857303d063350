/*
 * Builder for SettingsFactory2 messages that starts from the default instance; each setter calls
 * ensureMutable, then the matching static SettingsFactory2 setter on message, and returns this for
 * chaining.
 */
package exam.support;

public final class SettingsBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public SettingsBuilder() {
        super(SettingsFactory2.getDefaultInstance());
    }

    public final SettingsBuilder setCount(int n) {
        ensureMutable();
        SettingsFactory2.setCount((SettingsFactory2) message, n);
        return this;
    }

    public final SettingsBuilder setDefaultValue(KeyData value) {
        ensureMutable();
        SettingsFactory2.setDefaultValue((SettingsFactory2) message, value);
        return this;
    }

    public final SettingsBuilder setTypeId(int n) {
        ensureMutable();
        SettingsFactory2.setTypeId((SettingsFactory2) message, n);
        return this;
    }

    public final SettingsBuilder setOption(OutputPrefixType type) {
        ensureMutable();
        SettingsFactory2.setOption((SettingsFactory2) message, type);
        return this;
    }

    /**
     * The marker argument is ignored; this constructor starts from the same default instance as
     * the no-argument one.
     */
    public SettingsBuilder(BuilderMarker marker) {
        super(SettingsFactory2.getDefaultInstance());
    }
}
