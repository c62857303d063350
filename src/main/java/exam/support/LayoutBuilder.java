package exam.support;

/**
 * Fluent builder over a LayoutMessage; every setter checks mutability first, so no field changes
 * after the builder is sealed.
 */
public final class LayoutBuilder extends MessageBuilder implements Completable {
    public LayoutBuilder() {
        super(LayoutMessage.newBuilder());
    }

    public final LayoutBuilder markImported() {
        // Must run before the cast and write, otherwise a completed message could still be
        // altered.
        ensureMutable();
        LayoutMessage.markImported((LayoutMessage) builder);
        return this;
    }

    public final LayoutBuilder markNative() {
        ensureMutable();
        LayoutMessage.markNative((LayoutMessage) builder);
        return this;
    }

    public final LayoutBuilder withScale(double d) {
        ensureMutable();
        LayoutMessage.setScale((LayoutMessage) builder, d);
        return this;
    }

    public final LayoutBuilder withCount(long j) {
        ensureMutable();
        LayoutMessage.setCount((LayoutMessage) builder, j);
        return this;
    }

    public final LayoutBuilder withLabel(String str) {
        ensureMutable();
        LayoutMessage.setLabel((LayoutMessage) builder, str);
        return this;
    }

    public final LayoutBuilder withOffset(long j) {
        ensureMutable();
        LayoutMessage.setOffset((LayoutMessage) builder, j);
        return this;
    }

    public final LayoutBuilder withTag(String str) {
        ensureMutable();
        LayoutMessage.setTag((LayoutMessage) builder, str);
        return this;
    }

    public final LayoutBuilder markFinal() {
        ensureMutable();
        LayoutMessage.markFinal((LayoutMessage) builder);
        return this;
    }

    /**
     * The access argument is ignored; this builds the same empty message as the no-argument
     * constructor.
     */
    public LayoutBuilder(BuilderAccess access) {
        super(LayoutMessage.newBuilder());
    }
}
