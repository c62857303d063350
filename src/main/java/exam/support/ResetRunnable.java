package exam.support;

/**
 * Applies a stored session request with the flag false and its timestamp. It then clears the
 * owner's pending reset task and notifies the service listener with null.
 */
public final class ResetRunnable implements Runnable {

    public final SessionController owner;
    public final SessionInfo request;
    public final long timestamp;

    public ResetRunnable(SessionController owner, SessionInfo request, long timestamp) {
        this.owner = owner;
        this.request = request;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionController.applySession(owner, request, false, timestamp);
        owner.resetTask = null;
        owner.service.getListener().onUpdate(null);
    }
}
