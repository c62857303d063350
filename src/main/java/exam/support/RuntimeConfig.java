package exam.support;

import android.annotation.TargetApi;

public final class RuntimeConfig {

    /**
     * Volatile so a marker replaced on one thread is seen by others.
     */
    public volatile static EmptyMarker marker = new DefaultMarker();

    public static void applyLevel(int level) {
    }

    @TargetApi(value=28)
    public static void initApi28() {
    }
}
