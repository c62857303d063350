/*
 * Callback adapter that casts each accepted result to AuthResponse and hands it, and any error
 * message, to the wrapped delegate.
 */
package exam.support;

public final class ForwardingSink implements ResultCallback7 {
  public final ResultCallback7 delegate;
  
  public ForwardingSink(ResultRelay relay, ResultCallback7 delegate) {
    this.delegate = delegate;
  }
  
  @Override
  public final void accept(Object result) {
    // A result of any other type throws ClassCastException here.
    AuthResponse response = (AuthResponse) result;
    this.delegate.accept(response);
  }
  
  @Override
  public final void onError(String message) {
    this.delegate.onError(message);
  }
}
