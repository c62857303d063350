/*
 * Exposes a process-wide boolean flag: the shared INSTANCE wraps a memoized supplier of a
 * FlagSource, and isEnabled reads the value of the FlagValue that this supplier yields.
 */
package exam.support;

public final class BooleanFlagProvider implements Supplier {

    public static boolean isEnabled() {
        return INSTANCE.get().value();
    }

    public final Supplier provider;

    public BooleanFlagProvider() {
        Supplier delegate = Suppliers.ofInstance(new FlagSource());
        // Memoizing means the first get fixes the supplied object for this provider's lifetime.
        provider = Suppliers.memoize(delegate);
    }

    @Override
    public final FlagValue get() {
        return (FlagValue)provider.get();
    }

    public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();
}
