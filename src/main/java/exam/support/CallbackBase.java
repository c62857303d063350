package exam.support;

import android.os.Bundle;

/**
 * Told when a client has connected and when its connection is suspended.
 */
public interface CallbackBase {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
