/*
 * Provides one shared Callback instance; the class declares no members beyond it.
 */
package exam.support;

public final class EmptyCallback implements Callback {
  public static final EmptyCallback INSTANCE = new EmptyCallback();
}
