package exam.support;

/**
 * Answers whether the thing it watches is complete (connected) at the moment of the call.
 */
public interface BooleanSupplier {
    /**
     * The answer can change between calls, so read it each time.
     */
    boolean isComplete();
}
