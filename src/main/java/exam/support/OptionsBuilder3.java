package exam.support;

public final class OptionsBuilder3 extends BaseBuilder implements MessageOrBuilder {
    public OptionsBuilder3() {
        super(OptionsMessage.getDefaultInstance());
    }

    // Always stores 16; the argument is not used.
    public final OptionsBuilder3 withOption(int option) {
        ensureMutable();
        OptionsMessage.setOption(((OptionsMessage) builder), 16);
        return this;
    }

    /**
     * The marker is ignored; this starts from the same default instance as the no-argument
     * constructor.
     */
    public OptionsBuilder3(OptionsBuilderMarker marker) {
        super(OptionsMessage.getDefaultInstance());
    }
}
