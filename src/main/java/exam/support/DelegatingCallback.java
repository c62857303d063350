/*
 * Adapts a ResultCallback7: errors pass straight to the wrapped delegate, while a success casts
 * its result to Void and calls finish on the owning PasswordFlow's callback.
 */
package exam.support;

public final class DelegatingCallback implements ResultCallback7 {
  public final PasswordFlow owner;
  public final ResultCallback7 delegate;

  @Override
  public final void onError(String message) {
    delegate.onError(message);
  }

  @Override
  public final void accept(Object result) {
    Void ignored = (Void) result;
    owner.callback.finish();
  }

  public DelegatingCallback(PasswordFlow passwordFlow, ResultCallback7 delegate) {
    owner = passwordFlow;
    this.delegate = delegate;
  }
}
