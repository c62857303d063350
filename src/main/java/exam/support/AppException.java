/*
 * Checked exception whose constructors take a message, a cause, or both, passed straight to
 * Exception.
 */
package exam.support;

public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
