/*
 * Exception carrying only a message, passed to BaseNamedException.
 */
package exam.support;

public class NamedException extends BaseNamedException {

  public NamedException(String message) {
    super(message);
  }
}
