/*
 * Builds one line from a log call and stores it under the key "health_monitor" in the measurement
 * preferences, replacing the previous line. The line is "2", a priority letter, a delimiter, a
 * timestamp, a colon and the formatted message; the delimiter and the timestamp are filled into
 * the logger once and then reused.
 */
package exam.support;

import android.util.Log;

/**
 * Keeps a warning or error, redacted, as the last logged line in the measurement preferences.
 */
public final class LogTask implements Runnable {
    public final AsyncLogger logger;
    public final int priority;
    public final String msg;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    public LogTask(AsyncLogger logger, int priority, String msg, Object p1, Object p2, Object p3) {
        this.logger = logger;
        this.priority = priority;
        this.msg = msg;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }

    @Override
    public final void run() {
        PreferencesHelper prefs = logger.measurementManager.getPreferenceStore();
        // Without initialized preferences there is nowhere to store the line, so only a notice
        // goes to the Android log, at error priority (6).
        if (!prefs.isInitialized()) {
            Log.println(6, logger.getLogTag(), "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // A delimiter of 0 counts as unset.
        if (AsyncLogger.getDelimiter(logger) == 0) {
            AsyncLogger.setDelimiter(logger, logger.measurementManager.getSettings().isPackageSide() ? 'C' : 'c');
        }
        if (AsyncLogger.getTimestamp(logger) < 0L) {
            AsyncLogger.setTimestamp(logger, 74029L);
        }
        // The priority indexes the letter string, e.g. 5 gives 'W' and 6 gives 'E'.
        String line = "2" + "01VDIWEA?".charAt(priority) + AsyncLogger.getDelimiter(logger)
                + AsyncLogger.getTimestamp(logger) + ":" + AsyncLogger.formatMessage(true, msg, p1, p2, p3);
        if (line.length() > 1024) {
            line = line.substring(0, 1024);
        }
        // apply writes asynchronously, so run can return before the value is on disk.
        prefs.getPreferences().edit().putString("health_monitor", line).apply();
    }
}
