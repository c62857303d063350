package exam.support;

/**
 * The factory {@link EmptyState} hands out: it makes nothing.
 */
public final class EmptyFactory implements Factory {
    /**
     * Shared; the private constructor keeps this the only instance.
     */
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    private EmptyFactory() {
    }
}
