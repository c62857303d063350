/*
 * Serves one shared FlagValues through the static instance, a FlagValuesImpl wrapped by
 * Suppliers.memoize, so isEnabled and get read the same supplier.
 */
package exam.support;

public final class FeatureFlags2 implements Supplier {

    public static final FeatureFlags2 instance = new FeatureFlags2();

    public final Supplier provider;

    public FeatureFlags2() {
        Supplier wrapped = Suppliers.ofInstance(new FlagValuesImpl());
        provider = Suppliers.memoize(wrapped);
    }

    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) provider.get();
    }
}
