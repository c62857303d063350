package exam.support;

import android.os.Bundle;

/**
 * Takes over app events before they are logged; an intercepted event is neither logged nor passed
 * to the listeners.
 */
public interface EventInterceptor {
    /**
     * Runs in place of logging, so this method alone decides what becomes of the event.
     */
    void interceptEvent(String origin, String name, Bundle params, long timestamp);
}
