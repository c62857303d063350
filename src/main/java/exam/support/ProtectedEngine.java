package exam.support;

public final class ProtectedEngine extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    /**
     * The builder argument is ignored; the superclass always gets Defaults.create().
     */
    public ProtectedEngine(BuilderMarker builder) {
        super(Defaults.create());
    }
}
