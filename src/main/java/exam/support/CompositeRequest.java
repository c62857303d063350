/*
 * Coordinates two child requests by forwarding lifecycle calls to both and answering their status
 * questions, with an optional parent coordinator able to veto. setRequests must be called before
 * any other method, since every method reads first or second without a null check. A success from
 * any request other than second is reported upward as this composite's success, and second is then
 * cleared. Running and cancelled follow first alone, while complete and resource-set are true if
 * either child is.
 */
package exam.support;

/**
 * A coordinator for two child requests.
 */
public class CompositeRequest implements RequestCoordinator, RequestLike {
    public RequestLike first;
    public RequestLike second;
    public RequestCoordinator parent;

    public CompositeRequest(RequestCoordinator coordinator) {
        parent = coordinator;
    }

    public void setRequests(RequestLike first, RequestLike second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void clear() {
        second.clear();
        first.clear();
    }

    @Override
    public void begin() {
        // second is started before first, and a child that is already running is left alone.
        if (!second.isRunning()) {
            second.begin();
        }
        if (!first.isRunning()) {
            first.begin();
        }
    }

    @Override
    public void onRequestSuccess(RequestLike request) {
        // A success reported by second is ignored here and leaves first running.
        if (!request.equals(second)) {
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSuccess(this);
            }
            second.clear();
        }
    }

    @Override
    public void pause() {
        first.pause();
        second.pause();
    }

    @Override
    public void recycle() {
        first.recycle();
        second.recycle();
    }

    public final boolean canParentAcceptChild() {
        return parent == null || parent.canNotifyStatusChanged(this);
    }

    @Override
    public boolean isComplete() {
        return first.isComplete() ? true : second.isComplete();
    }

    public final boolean parentCanNotifyChild() {
        boolean parentHasResource = parent != null && parent.isAnyResourceSet();
        return parentHasResource;
    }

    @Override
    public boolean canSetImage(RequestLike request) {
        // Only first may set its image, and only while the parent allows it and no resource is set
        // here or in the parent.
        return parentCanNotifySuccess() && request.equals(first) && !isAnyResourceSet();
    }

    @Override
    public boolean canNotifyStatusChanged(RequestLike request) {
        // first may always notify if the parent agrees; second may notify only while first has no
        // resource set.
        return canParentAcceptChild() && (request.equals(first) || !first.isResourceSet());
    }

    @Override
    public boolean isCancelled() {
        return first.isCancelled();
    }

    @Override
    public boolean isRunning() {
        return first.isRunning();
    }

    @Override
    public boolean isAnyResourceSet() {
        // A resource already set in the parent counts as set here too.
        return parentCanNotifyChild() ? true : isResourceSet();
    }

    public final boolean parentCanNotifySuccess() {
        return parent == null || parent.canSetImage(this);
    }

    @Override
    public boolean isResourceSet() {
        return first.isResourceSet() ? true : second.isResourceSet();
    }
}
