package exam.support;

import android.os.Bundle;

/** Receives the answer of a remote id request; null when the request could not be made. */
public interface AppInstanceIdCallback {
    /**
     * Implementations must accept a null result.
     */
    void onResult(Bundle result);
}
