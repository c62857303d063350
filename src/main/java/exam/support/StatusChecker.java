package exam.support;

/**
 * A flag reader asked whether it is ready and whether its flag is closed.
 */
public interface StatusChecker {
    /**
     * Ready and closed are asked separately of the same flag reader.
     */
    boolean isReady();

    boolean isClosed();
}
