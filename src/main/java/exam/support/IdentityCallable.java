package exam.support;

/**
 * Work that may need to run with the caller's binder identity cleared.
 */
public interface IdentityCallable {
    /**
     * Runs the work; clearing the identity is up to the caller.
     */
    Object call();
}
