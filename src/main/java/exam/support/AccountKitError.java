/*
 * Immutable value holding one error answer; its fields are set once in the constructor.
 */
package exam.support;

/** The error answer of the account server: HTTP status, error code, error type and message. */
public final class AccountKitError {
    /**
     * The fields are public and final, so they can be read directly, as the getters do.
     */
    public final int httpResponseCode;
    public final int errorCode;
    public final String errorType;
    public final String message;

    public AccountKitError(int httpResponseCode, int errorCode, String errorType, String message) {
        this.httpResponseCode = httpResponseCode;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.message = message;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }
}
