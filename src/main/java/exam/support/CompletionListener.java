/*
 * Single-method callback interface; onComplete takes no arguments and returns nothing.
 */
package exam.support;

public interface CompletionListener {
  void onComplete();
}
