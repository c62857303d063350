package exam.support;

/**
 * Builder over ViewOptions. Each setter calls ensureMutable before changing the instance and
 * returns this, so calls can be chained.
 */
public final class FrameBuilder extends BaseBuilder implements OptionsReader {
    public FrameBuilder() {
        super(ViewOptions.defaultInstance());
    }

    public final FrameBuilder setOptions(ByteData options) {
        ensureMutable();
        ViewOptions.applyOptions((ViewOptions) instance, options);
        return this;
    }

    public final FrameBuilder setLimit(int max) {
        ensureMutable();
        ViewOptions.applyLimit((ViewOptions) instance, 0);
        return this;
    }

    public FrameBuilder(BuilderMarker marker) {
        super(ViewOptions.defaultInstance());
    }
}
