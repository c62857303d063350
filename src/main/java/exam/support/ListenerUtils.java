/*
 * Holds a static method for registering a listener with an enabled flag.
 */
package exam.support;

public final class ListenerUtils {

    public static void registerListener(Listener listener, boolean enabled) {
    }
}
