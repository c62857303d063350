/*
 * Builds ViewOptions by changing the wrapped message through its static setters.
 */
package exam.support;

/**
 * Builder over ViewOptions. Each setter calls ensureMutable before changing the instance and
 * returns this, so calls can be chained.
 */
public final class ViewOptionsBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public ViewOptionsBuilder() {
        super(ViewOptions.getDefaultInstance());
    }

    public final ViewOptionsBuilder setOptions(Bytes options) {
        ensureMutable();
        ViewOptions.applyOptions((ViewOptions) message, options);
        return this;
    }

    public final ViewOptionsBuilder setLimit(int max) {
        ensureMutable();
        ViewOptions.applyLimit((ViewOptions) message, max);
        return this;
    }

    /**
     * Ignores the marker and behaves like the no-argument constructor; ViewOptions.dynamicMethod
     * calls it with null.
     */
    public ViewOptionsBuilder(BuilderMarker marker) {
        super(ViewOptions.getDefaultInstance());
    }
}
