/*
 * Immutable holder whose get returns the same object it was constructed with, on every call.
 */
package exam.support;

import java.io.Serializable;

/**
 * Supplier from {@link Suppliers#ofInstance}: always returns the instance it was given.
 */
final class ObjectSupplier implements Supplier, Serializable {
    final Object instance;

    ObjectSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
