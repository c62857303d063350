package exam.support;

/** Thrown when a server response can't be parsed. */
public class ResponseParseException extends Exception {
    /**
     * Checked, so every caller of a parse must handle or declare it.
     */
    public ResponseParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
