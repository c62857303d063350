/*
 * Declares a callback that takes a single value of type T.
 */
package exam.support;

public interface ResultCallback6<T>
{
    void accept(T value);
}
