/*
 * Callback pair: success receives the result and its source task, failure the error along with the
 * result.
 */
package exam.support;

public interface ResultCallback {
    void onSuccess(ResultHolder result, ResultSource<?> task);
    void onFailure(ResultError error, ResultHolder result);
}
