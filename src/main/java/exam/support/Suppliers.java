/*
 * Static helpers for Supplier. memoize wraps a supplier so it computes its value once, choosing
 * the wrapper by whether the supplier is Serializable. ofInstance wraps a fixed object in an
 * ObjectSupplier.
 */
package exam.support;

import java.io.Serializable;

/** Functions that operate on {@link Supplier}s. */
public final class Suppliers {
    /**
     * Returns the supplier if it is already wrapped; otherwise wraps it, using a serializable
     * wrapper for serializable suppliers.
     */
    public static Supplier memoize(Supplier provider) {
        // Already wrapped suppliers are returned as they are, so repeated calls never nest
        // wrappers.
        if (provider instanceof SupplierWrapper || provider instanceof SerializableWrapper) {
            return provider;
        } else if (provider instanceof Serializable) {
            // Serializable suppliers get the serializable wrapper.
            return new SerializableWrapper(provider);
        } else {
            return new SupplierWrapper(provider);
        }
    }

    public static Supplier ofInstance(Object t) {
        // Each call makes a new ObjectSupplier, even for the same object.
        return new ObjectSupplier(t);
    }
}
