/*
 * Holds a runnable that the first dispose atomically takes out and runs; a null reference then
 * marks the object disposed.
 */
package exam.support;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs its runnable once, on the first dispose.
 */
public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    public RunnableDisposable(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void dispose() {
        // Of several concurrent disposes, only the one that swaps out the non-null value runs it.
        Runnable runnable = getAndSet(null);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
