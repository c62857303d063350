/*
 * Declares two logging calls, one adding an origin string.
 */
package exam.support;

import android.os.Bundle;

public interface EventLogger2 {

    void logEvent(String name, Bundle params);

    void logEvent(String origin, String name, Bundle params);
}
