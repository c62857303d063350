/*
 * Fluent builder over a LayoutMessage that starts from the default instance; each setter calls
 * ensureMutable, writes one field through a LayoutMessage static helper, and returns this so calls
 * can be chained.
 */
package exam.support;

public final class LayoutBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    public LayoutBuilder() {
        super(LayoutMessage.getDefaultInstance());
    }

    public final LayoutBuilder markImported() {
        // Every setter runs ensureMutable before writing, so the message it writes to is whatever
        // that base method prepares; a new setter must keep the same order.
        ensureMutable();
        // The cast is needed because the base builder holds message under a more general type; it
        // relies on the constructor having passed a LayoutMessage.
        LayoutMessage.markImported((LayoutMessage) message);
        return this;
    }

    public final LayoutBuilder markNative() {
        ensureMutable();
        LayoutMessage.markNative((LayoutMessage) message);
        return this;
    }

    public final LayoutBuilder withScale(double scale) {
        ensureMutable();
        LayoutMessage.setScale((LayoutMessage) message, scale);
        return this;
    }

    public final LayoutBuilder withCount(long count) {
        ensureMutable();
        LayoutMessage.setCount((LayoutMessage) message, count);
        return this;
    }

    public final LayoutBuilder withLabel(String label) {
        ensureMutable();
        LayoutMessage.setLabel((LayoutMessage) message, label);
        return this;
    }

    public final LayoutBuilder withOffset(long offset) {
        ensureMutable();
        LayoutMessage.setOffset((LayoutMessage) message, offset);
        return this;
    }

    public final LayoutBuilder withTag(String tag) {
        ensureMutable();
        LayoutMessage.setTag((LayoutMessage) message, tag);
        return this;
    }

    public final LayoutBuilder markFinal() {
        ensureMutable();
        LayoutMessage.markFinal((LayoutMessage) message);
        return this;
    }

    /**
     * Builds the same state as the no-argument constructor, starting from the default instance;
     * the access argument only selects this overload.
     */
    public LayoutBuilder(BuilderMarker access) {
        super(LayoutMessage.getDefaultInstance());
    }
}
