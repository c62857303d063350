/*
 * Auth request that checks the token, email and action-code settings when built. It then sends a
 * verify-before-update-email call through the client and finishes with a null result.
 */
package exam.support;

import com.google.firebase.auth.ActionCodeSettings;

public final class VerifyBeforeUpdateEmailTask extends ApiRequest {
  public final VerifyEmailRequest request;
  
  public VerifyBeforeUpdateEmailTask(String token, String email, ActionCodeSettings settings) {
    super(6);
    // An empty token or email, or null settings, fails here before the request object is created.
    Preconditions2.checkNotEmpty(token);
    Preconditions2.checkNotEmpty(email);
    Preconditions2.checkNotNull(settings);
    this.request = new VerifyEmailRequest(token, email, settings);
  }
  
  @Override
  public final void execute(RequestSink sink, AuthClient client) {
    // The listener is set on the task before the client call is made.
    this.listener = new EnrollListener(this, sink);
    client.verifyBeforeUpdateEmail(this.request, this.clientCallback);
  }
  
  @Override
  public final void deliverResult() {
    setResult(null);
  }
  
  @Override
  public final String getMethodName() {
    return "verifyBeforeUpdateEmail";
  }
}
