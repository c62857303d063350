/*
 * Function interface mapping one T input to a U result.
 */
package exam.support;

public interface Transform<T,U> {
    U apply(T input);
}
