/*
 * Declares a single-method callback that receives one result of type T.
 */
package exam.support;

public interface Callback5<T> {
    void onResult(T result);
}
