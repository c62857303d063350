/*
 * Stores the application context once, using double-checked locking on the volatile field. Later
 * calls and null arguments leave it unchanged.
 */
package exam.support;

import android.content.Context;

/**
 * Keeps the application context for flag reads; set once.
 */
public final class ContextHolder {
    public static volatile Context context;

    private ContextHolder() {
    }

    public static void initialize(Context ctx) {
        if (context == null && ctx != null) {
            synchronized (ContextHolder.class) {
                if (context == null) {
                    // Falls back to the given context when it has no application context.
                    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
                }
            }
        }
    }
}
