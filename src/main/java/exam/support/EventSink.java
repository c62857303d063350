package exam.support;

import android.os.Bundle;

/**
 * Told about each event: origin, name, parameters and time in milliseconds.
 */
public interface EventSink {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
