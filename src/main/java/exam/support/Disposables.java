/*
 * Static factories for Disposable values: one wraps a non-null Runnable, the other returns a
 * shared no-op instance.
 */
package exam.support;

import io.reactivex.disposables.Disposable;
import com.google.common.base.Preconditions;

public final class Disposables {

    public static Disposable fromRunnable(Runnable runnable) {
        Preconditions.checkNotNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }

    public static Disposable empty() {
        // Returns the same shared instance on every call instead of a new object.
        return CachePolicy.INSTANCE;
    }
}
