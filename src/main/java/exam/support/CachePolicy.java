package exam.support;

/**
 * release() does nothing for either constant, so disposing is always a no-op.
 */
public enum CachePolicy implements Disposable {
    INSTANCE,
    NEVER;

    private CachePolicy() {
    }

    @Override
    public void release() {
    }
}
