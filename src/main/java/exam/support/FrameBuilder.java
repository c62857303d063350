package exam.support;

/**
 * Builder over ViewOptions. Each setter calls ensureMutable before changing the instance and
 * returns this, so calls can be chained.
 */
public final class FrameBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public FrameBuilder() {
        super(ViewOptions.defaultInstance());
    }

    public final FrameBuilder setOptions(Bytes options) {
        ensureMutable();
        ViewOptions.applyOptions((ViewOptions) message, options);
        return this;
    }

    public final FrameBuilder setLimit(int max) {
        ensureMutable();
        ViewOptions.applyLimit((ViewOptions) message, max);
        return this;
    }

    public FrameBuilder(BuilderMarker marker) {
        super(ViewOptions.defaultInstance());
    }
}
