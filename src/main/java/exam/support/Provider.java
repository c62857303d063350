package exam.support;

/**
 * Hands out a value on each call (the flag suppliers return their flag's current value).
 */
public interface Provider {
    /**
     * May return a different value on each call, so callers shouldn't cache it.
     */
    Object get();
}
