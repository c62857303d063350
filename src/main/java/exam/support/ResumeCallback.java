package exam.support;

/**
 * Told when Play services has been updated, so a client waiting to resume reconnects.
 */
public final class ResumeCallback {
    public final GoogleApiClientImpl client;

    public ResumeCallback(GoogleApiClientImpl client) {
        this.client = client;
    }

    /**
     * Leaves it to reconnectIfCancelled to decide whether the client reconnects.
     */
    public final void onUpdated() {
        GoogleApiClientImpl.reconnectIfCancelled(client);
    }
}
