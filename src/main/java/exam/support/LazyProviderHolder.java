/*
 * Wraps a single flag object, created when the shared instance is built, in a delegate supplier.
 * get casts the delegate's result to StatusChecker, and both static helpers query that object
 * through SHARED.
 */
package exam.support;

public final class LazyProviderHolder implements Supplier {
    public static final LazyProviderHolder SHARED = new LazyProviderHolder();
    public final Supplier delegate = Suppliers.memoize(Suppliers.ofInstance(new DynamicFilterFlag()));

    public static boolean initialize() {
        SHARED.get().isReady();
        return true;
    }

    public static boolean isEnabled() {
        return SHARED.get().isClosed();
    }

    @Override
    public final StatusChecker get() {
        return (StatusChecker) this.delegate.get();
    }
}
