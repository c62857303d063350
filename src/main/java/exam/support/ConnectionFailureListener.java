package exam.support;

/**
 * A single callback that receives the ConnectionResult of a failed connection.
 */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
