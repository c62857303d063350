/*
 * Reports an operation's outcome, either success or the failure's exception.
 */
package exam.support;

public interface Callback3 {
    void onSuccess();

    void onFailure(Exception exception);
}
