package exam.support;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Connection events of a group of clients, told to the API client that owns them.
 */
public interface ClientCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause, boolean allowResume);

    void onConnectionFailed(ConnectionResult result);
}
