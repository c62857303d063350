package exam.support;

public class ServiceException extends WrappedRuntimeException {
    public final RequestError error;

    public ServiceException(RequestError error, String message) {
        super(message);
        this.error = error;
    }

    @Override
    public final String toString() {
        // Reads every field of error, so a null error given to the constructor makes this throw
        // NullPointerException.
        return "{FacebookServiceException: " + "httpResponseCode: " + error.getHttpResponseCode()
                + ", facebookErrorCode: " + error.getErrorCode() + ", facebookErrorType: "
                + error.getErrorType() + ", message: " + error.getErrorMessage() + "}";
    }

    public final RequestError getError() {
        return error;
    }
}
