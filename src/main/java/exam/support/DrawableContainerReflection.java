/*
 * Calls DrawableContainer's setConstantState through reflection and caches the Method in static
 * fields, so the lookup runs once. Both public entry points return true only when the call
 * succeeded, and false when the method is absent or the call throws.
 */
package exam.support;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import java.lang.reflect.Method;

public class DrawableContainerReflection {

    public static boolean lookupDone;
    public static Method setConstantStateMethod;

    // Looked up only once; stays null when the method is not present.
    private static Method ensureSetConstantStateMethod() {
        if (lookupDone) {
            return setConstantStateMethod;
        }
        try {
            setConstantStateMethod = DrawableContainer.class
                    .getDeclaredMethod("setConstantState",
                            DrawableContainer.DrawableContainerState.class);
            // getDeclaredMethod can return a non-public method, and setAccessible lets invoke call
            // it anyway.
            setConstantStateMethod.setAccessible(true);
        } catch (final NoSuchMethodException e) {
        }
        // lookupDone is set even after NoSuchMethodException, so a missing method is not searched
        // for again and later calls get null at once.
        lookupDone = true;
        return setConstantStateMethod;
    }

    public static boolean trySetConstantState(
            final DrawableContainer container,
            final Drawable.ConstantState constantState) {
        final Method method = ensureSetConstantStateMethod();
        if (method != null) {
            try {
                // Any exception from invoke falls through to the false result below.
                method.invoke(container, constantState);
                return true;
            } catch (final Exception e) {
            }
        }
        return false;
    }

    public static boolean setConstantState(final DrawableContainer container,
                                           final Drawable.ConstantState constantState) {
        return trySetConstantState(container, constantState);
    }
}
