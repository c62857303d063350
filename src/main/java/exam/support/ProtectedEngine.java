package exam.support;

public final class ProtectedEngine extends MessageBuilder implements Completable {
    /**
     * The builder argument is ignored; the superclass always gets Defaults.create().
     */
    public ProtectedEngine(Options builder) {
        super(Defaults.create());
    }
}
