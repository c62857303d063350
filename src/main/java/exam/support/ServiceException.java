/*
 * Runtime exception that carries the FacebookRequestError behind a failed request and shows its
 * HTTP status, error code, type and message in toString.
 */
package exam.support;

import com.facebook.FacebookRequestError;

public class ServiceException extends WrappedRuntimeException {
    public final FacebookRequestError error;

    public ServiceException(FacebookRequestError error, String message) {
        super(message);
        this.error = error;
    }

    @Override
    public final String toString() {
        // Builds the text from the stored error rather than the constructor's message, so error
        // must be non-null when this runs.
        return "{FacebookServiceException: " + "httpResponseCode: " + error.getRequestStatusCode()
                + ", facebookErrorCode: " + error.getErrorCode() + ", facebookErrorType: "
                + error.getErrorType() + ", message: " + error.getErrorMessage() + "}";
    }

    public final FacebookRequestError getError() {
        return error;
    }
}
