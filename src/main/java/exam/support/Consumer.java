package exam.support;

/**
 * Receives what one stage of an image request produces: results, failure, cancellation and progress.
 */
public interface Consumer<T> {
    /**
     * isLast is true on the final result of this stage.
     */
    void onNewResult(T newResult, boolean isLast);

    void onFailure(Throwable t);

    void onCancellation();

    void onProgressUpdate(float progress);
}
