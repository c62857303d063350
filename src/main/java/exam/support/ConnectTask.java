package exam.support;

/**
 * Completes a composite client's connection on its looper, under its lock.
 */
public final class ConnectTask implements Runnable {
    public final CompositeClient client;

    public ConnectTask(CompositeClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // The lock is taken before the try, so the finally only unlocks a lock that is held.
        // getLock must return the same lock both times.
        CompositeClient.getLock(client).lock();
        try {
            CompositeClient.maybeCompleteConnection(client);
        } finally {
            CompositeClient.getLock(client).unlock();
        }
    }
}
