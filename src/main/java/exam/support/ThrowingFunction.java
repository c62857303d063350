/*
 * Single-method function type whose apply may throw an exception type chosen by the caller.
 */
package exam.support;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
