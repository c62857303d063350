package exam.support;

import com.google.android.gms.common.api.Status;

/**
 * Receives the status a status callback delivers.
 */
public interface StatusListener {
    /**
     * Receives the status exactly as the callback delivered it.
     */
    void onStatusReceived(Status status);
}
