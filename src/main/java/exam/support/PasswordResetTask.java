/*
 * Builds a confirmPasswordReset request from a reset code, a new password and a tenant id. execute
 * sends it through the AuthClient, and deliverResult sets a null result.
 */
package exam.support;

public final class PasswordResetTask extends ApiRequest {
  public final PasswordResetData request;

  public PasswordResetTask(String code, String newPassword, String tenantId) {
    super(4);

    // The code and the new password are checked before the request is built; tenantId is passed on
    // unchecked.
    Preconditions2.checkNotEmpty(code, "code cannot be null or empty");
    Preconditions2.checkNotEmpty(newPassword, "new password cannot be null or empty");

    this.request = new PasswordResetData(code, newPassword, tenantId);
  }

  @Override
  public final void execute(RequestSink requestSink, AuthClient client) {
    this.listener = new EnrollListener(this, requestSink);
    client.sendRequest(request, clientCallback);
  }

  @Override
  public final void deliverResult() {
    setResult(null);
  }

  @Override
  public final String getMethodName() {
    return "confirmPasswordReset";
  }
}
