/*
 * Holds a static dispatchResult hook whose body does nothing with its entry.
 */
package exam.support;

public final class ResultUtils {
    public static void dispatchResult(PendingResults.Entry entry) {
    }
}
