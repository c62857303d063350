/*
 * Exception that keeps a service AccountKitError in response next to the error data held by its
 * AccountKitException base.
 */
package exam.support;

public final class AccountKitServiceException extends AccountKitException {
    public final AccountKitError response;

    public AccountKitServiceException(AccountKitError accountKitError, AccountKitException due) {
        // The base error is taken from due while response is stored separately, so the two may
        // differ.
        super(due.getError());
        this.response = accountKitError;
    }

    public AccountKitServiceException(AccountKitError accountKitError, ErrorInfo.Builder network, ErrorDetails message) {
        super(network, message);
        this.response = accountKitError;
    }

    @Override
    public final String toString() {
        // Every reported field comes from response, not from the base error.
        return "{AccountKitServiceException: httpResponseCode: " + this.response.getHttpResponseCode() + ", errorCode: " + this.response.getErrorCode() + ", errorType: " + this.response.getErrorType() + ", message: " + this.response.getMessage() + "}";
    }
}
