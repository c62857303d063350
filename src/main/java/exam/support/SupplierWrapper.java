/*
 * Computes one value lazily with double-checked locking: once the volatile flag is set, get
 * returns without taking the lock.
 */
package exam.support;

/**
 * Memoizing wrapper from {@link Suppliers#memoize}: asks its delegate once, on the first get, and
 * hands out that value afterwards.
 */
final class SupplierWrapper implements Supplier {
    private volatile Supplier delegate;
    private volatile boolean initialized;
    private Object value;

    SupplierWrapper(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If delegate.get throws, initialized stays false and the next get tries
                    // again. A null result is cached like any other value.
                    Object t = delegate.get();
                    value = t;
                    initialized = true;
                    // The delegate is dropped once its value is cached, since it is never called
                    // again.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }
}
