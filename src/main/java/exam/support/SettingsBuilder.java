package exam.support;

public final class SettingsBuilder extends AbstractBuilder implements Configurable {
    public SettingsBuilder() {
        super(SettingsFactory2.getDefaultInstance());
    }

    /**
     * Each setter calls copyOnWrite before it mutates instance.
     */
    public final SettingsBuilder setCount(int n) {
        copyOnWrite();
        SettingsFactory2.setCount((SettingsFactory2) instance, 3);
        return this;
    }

    /**
     * All the setters return this so that calls can be chained.
     */
    public final SettingsBuilder setDefaultValue(SettingsValue value) {
        copyOnWrite();
        SettingsFactory2.setDefaultValue((SettingsFactory2) instance, value);
        return this;
    }

    public final SettingsBuilder setTypeId(int n) {
        copyOnWrite();
        SettingsFactory2.setTypeId((SettingsFactory2) instance, n);
        return this;
    }

    /**
     * The type is passed through as given; no check is made here.
     */
    public final SettingsBuilder setOption(OutputPrefixType type) {
        copyOnWrite();
        SettingsFactory2.setOption((SettingsFactory2) instance, type);
        return this;
    }

    public SettingsBuilder(BuilderMarker marker) {
        super(SettingsFactory2.getDefaultInstance());
    }
}
