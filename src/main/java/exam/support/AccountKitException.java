package exam.support;

/** An account request or login that failed, with its error. */
public class AccountKitException extends RuntimeException {
    public final ErrorInfo error;

    public AccountKitException(ErrorInfo error) {
        // The error's text becomes the exception message, so a null error fails here with
        // NullPointerException.
        super(error.toString());
        this.error = error;
    }

    public AccountKitException(ErrorInfo.Builder type, ErrorDetails details) {
        this(new ErrorInfo(type, details));
    }

    public ErrorInfo getError() {
        return error;
    }
}
