package exam.support;

/**
 * Decides for the requests it coordinates which may set the image and report status changes.
 */
public interface RequestCoordinator {
    boolean canSetImage(RequestLike request);

    boolean canNotifyStatusChanged(RequestLike request);

    boolean isAnyResourceSet();

    /**
     * Called for a request that has finished loading.
     */
    void onRequestSuccess(RequestLike request);
}
