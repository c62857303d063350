/*
 * Supplies a String on each get by calling a stored Callable.
 */
package exam.support;

import java.util.concurrent.Callable;

public final class CallableStringSupplier extends ValueSource {
    public final Callable callable;

    @Override
    public final String get() {
        try {
            // Any exception from the call, checked or not, comes out wrapped in a
            // RuntimeException. A non-String result fails the cast inside the try, so that
            // ClassCastException is wrapped too.
            return (String)this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public CallableStringSupplier(Callable callable, SourceOptions options) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }
}
