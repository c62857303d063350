package exam.support;

/**
 * A ThrowablePredicate that applies to the "root cause" of a Throwable.
 */
public class RootCauseFilter<T> extends ThrowablePredicate<T> {

    public static <T> RootCauseFilter<T> create() {
        return new RootCauseFilter<>();
    }

    @Override
    public boolean matches(Throwable t) {
        // Matches on the root cause of t, not on t itself.
        return super.matches(ArrayUtils2.rootCause(t));
    }
}
