package exam.support;

import android.content.Context;

/**
 * Names the app that measurement runs in.
 */
public final class ContextInfo {
    public static String create(Context context) {
        // The package name; context must not be null.
        return context.getPackageName();
    }
}
