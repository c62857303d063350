package exam.support;

import io.reactivex.disposables.Disposable;

/**
 * dispose() does nothing for either constant, so disposing is always a no-op.
 */
public enum CachePolicy implements Disposable {
    INSTANCE,
    NEVER;

    private CachePolicy() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }
}
