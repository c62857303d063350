/*
 * Subclasses IOException, so code catching IOException also catches it. The three constructors
 * take a message, a message and a cause, or a cause alone.
 */
package exam.support;

import java.io.IOException;

/**
 * Thrown when a response cannot be used.
 */
public class ResponseException extends IOException {
    public ResponseException(String message) {
        super(message);
    }

    public ResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ResponseException(Throwable cause) {
        super(cause);
    }
}
