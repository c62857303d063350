/*
 * Holds a shared volatile marker, starting as a DefaultMarker, and two static hooks with empty
 * bodies.
 */
package exam.support;

import android.annotation.TargetApi;
import android.os.Build;

public final class RuntimeConfig {

    public volatile static EmptyMarker marker = new DefaultMarker();

    public static void applyLevel(int level) {
    }

    @TargetApi(value=Build.VERSION_CODES.P)
    public static void initApi28() {
    }
}
