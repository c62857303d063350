package exam.support;

public final class DefaultsBuilder extends AbstractMessageBuilder implements MessageLiteOrBuilder {
    /**
     * The builder argument is ignored; the superclass always gets Defaults.create().
     */
    public DefaultsBuilder(BuilderMarker builder) {
        super(Defaults.create());
    }
}
