package exam.support;

/**
 * A test on a throwable. This base accepts any throwable it is given; subclasses choose which
 * throwable is tested.
 */
public class ThrowablePredicate<T> {
    public boolean matches(Throwable t) {
        // Only null fails. Subclasses narrow this by overriding matches.
        return t != null;
    }
}
