package exam.support;

public final class BooleanFlagProvider implements Supplier {

    public static boolean isEnabled() {
        return INSTANCE.get().value();
    }

    public final Supplier provider;

    public BooleanFlagProvider() {
        Supplier delegate = ValueWrappers.wrapObject(new FlagSource());
        provider = ValueWrappers.ensureWrapped(delegate);
    }

    @Override
    public final FlagValue get() {
        return (FlagValue)provider.get();
    }

    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();
}
