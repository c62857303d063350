/*
 * Builder for OptionData that starts from its default instance. Each setter calls ensureMutable
 * before changing the wrapped message, then returns this for chaining.
 */
package exam.support;

public final class OptionBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public OptionBuilder() {
        super(OptionData.getDefaultInstance());
    }

    public final OptionBuilder setOption(MessageImpl trainSession) {
        ensureMutable();
        OptionData.setOption((OptionData) message, trainSession);
        return this;
    }

    // The argument is ignored; the count is always set to 0.
    public final OptionBuilder resetCount(int count) {
        ensureMutable();
        OptionData.setCount((OptionData) message, 0);
        return this;
    }

    /**
     * This behaves like the no-argument constructor; the marker is unused.
     */
    public OptionBuilder(BuilderMarker marker) {
        super(OptionData.getDefaultInstance());
    }
}
