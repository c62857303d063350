/*
 * Wraps a supplier so its value is computed at most once and then reused. get uses double-checked
 * locking: the volatile flag is read without the lock, and the delegate is called only inside the
 * lock. Only the delegate is serialized, so a deserialized copy computes its value again on first
 * use.
 */
package exam.support;

import java.io.Serializable;

/**
 * Memoizing wrapper from {@link Suppliers#memoize} for serializable suppliers.
 */
final class SerializableWrapper implements Supplier, Serializable {
    final Supplier delegate;
    /**
     * Transient, so a deserialized wrapper starts with false and calls the delegate again instead
     * of trusting a stale value.
     */
    transient volatile boolean initialized;
    transient Object value;

    SerializableWrapper(Supplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.get();
                    value = t;
                    // value is written before the volatile flag, so a thread that reads true
                    // without the lock also sees the value.
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }
}
