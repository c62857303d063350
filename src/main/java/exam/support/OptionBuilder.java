package exam.support;

public final class OptionBuilder extends BaseBuilder implements MessageOrBuilder {
    public OptionBuilder() {
        super(OptionData.getDefaultInstance());
    }

    public final OptionBuilder setOption(OptionValue trainSession) {
        copyOnWrite();
        OptionData.setOption((OptionData) instance, trainSession);
        return this;
    }

    // The argument is ignored; the count is always set to 0.
    public final OptionBuilder resetCount(int count) {
        copyOnWrite();
        OptionData.setCount((OptionData) instance, 0);
        return this;
    }

    public OptionBuilder(BuilderAccessMarker marker) {
        super(OptionData.getDefaultInstance());
    }
}
