/*
 * Function from a value of type F to a value of type T.
 */
package exam.support;

public interface Transformer2<F, T> {
  T apply(F from);
}
