/*
 * Final subclass of ResponseException whose three constructors pass a message, a message with a
 * cause, or a cause straight to the superclass.
 */
package exam.support;

public final class InvalidResponseException extends ResponseException {
  public InvalidResponseException(String message) {
    super(message);
  }

  public InvalidResponseException(String message, Throwable cause) {
    super(message, cause);
  }

  public InvalidResponseException(Throwable e) {
    super(e);
  }
}
