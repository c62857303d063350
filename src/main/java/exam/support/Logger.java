package exam.support;

/**
 * Every member is deprecated along with the interface.
 */
@Deprecated
public interface Logger {
    @Deprecated
    int getLogLevel();

    @Deprecated
    void error(String message);

    @Deprecated
    void verbose(String message);

    @Deprecated
    void warn(String message);

    /** Writes a debug line of background work to the Android log. */
    static void debug(android.content.Context context, String message) {
        android.util.Log.d("Logger", message);
    }

    /** Writes an error of background work to the Android log. */
    static void error(android.content.Context context, String message, Throwable error) {
        android.util.Log.e("Logger", message, error);
    }
}
