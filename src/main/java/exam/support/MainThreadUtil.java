/*
 * Checks whether the caller runs on Android's main thread by comparing loopers.
 */
package exam.support;

import android.content.Context;
import android.os.Looper;

public final class MainThreadUtil {
    public MainThreadUtil(Context context) {
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
