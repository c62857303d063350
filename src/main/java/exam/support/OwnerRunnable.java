/*
 * Runnable that, when run, hands the owning ConnectionManager's pending result to that manager's
 * listener.
 */
package exam.support;

public final class OwnerRunnable implements Runnable {
    public final ConnectionManager owner;

    public OwnerRunnable(ConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConnectionManager owner = this.owner;
        ConnectionManager.getListener(owner).onResult(ConnectionManager.getPendingResult(owner));
    }
}
