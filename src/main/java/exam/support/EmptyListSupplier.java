package exam.support;

import java.util.List;

/**
 * Stateless; INSTANCE is the instance to share.
 */
public final class EmptyListSupplier implements Supplier {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier();

    @Override
    public final Object get() {
        // Reading the field makes sure its class is initialized.
        List defaultList = FeatureFlags.flags;
        return ListFactory.emptyList();
    }
}
