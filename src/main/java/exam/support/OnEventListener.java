package exam.support;

import android.os.Bundle;

/**
 * Told of each event after it was logged, with its own copy of the params.
 */
public interface OnEventListener {
    /**
     * The listener's own copy of params, so changing it reaches no one else.
     */
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
