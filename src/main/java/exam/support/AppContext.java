package exam.support;

import android.content.Context;

/**
 * The running application's context, read from the process's current application.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        try {
            // Reflection is used because ActivityThread is hidden. The result can be null before
            // the application exists.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
