/*
 * Callback that takes one value of type T and returns nothing.
 */
package exam.support;

public interface ValueConsumer<T> {
  void accept(T value);
}
