/*
 * Formats log lines, writes them to Android's Log, and hands warnings and errors to a background
 * worker through the manager's Scheduler. log can print the line directly, then for WARN and above
 * wraps the message in a LogTask for the worker. formatMessage joins a message with up to three
 * values. Each value is rendered by formatValue, which can redact numbers, throwables and other
 * objects. The tag comes from getLogTag, which fills and caches a field under the instance lock.
 * Each of the nine LogChannel fields pairs this logger with a priority and two flags.
 */
package exam.support;

import android.text.TextUtils;
import android.util.Log;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public final class AsyncLogger extends MeasurementComponentBase {
    public final LogChannel info = new LogChannel(this, Log.INFO, false, false);
    public final LogChannel debug = new LogChannel(this, Log.DEBUG, false, false);
    public final LogChannel verbose = new LogChannel(this, Log.VERBOSE, false, false);
    public final LogChannel warn = new LogChannel(this, Log.WARN, false, false);
    /**
     * The Strict and Limited channels differ from plain warn and error only in the two booleans
     * passed to LogChannel.
     */
    public final LogChannel warnStrict = new LogChannel(this, Log.WARN, false, true);
    public final LogChannel warnLimited = new LogChannel(this, Log.WARN, true, false);
    public final LogChannel error = new LogChannel(this, Log.ERROR, false, false);
    public final LogChannel errorStrict = new LogChannel(this, Log.ERROR, false, true);
    public final LogChannel errorLimited = new LogChannel(this, Log.ERROR, true, false);
    /**
     * Cache behind getLogTag; it stays null until that method first runs, so read the tag through
     * the method.
     */
    public String logTagDoNotUseDirectly;
    /**
     * Defaults are 0 and -1; the static accessors below read and write these two fields.
     */
    public char delimiter = 0;
    public long timestamp = -1;

    public final LogChannel getWarnLimited() {
        return this.warnLimited;
    }

    public final LogChannel getError() {
        return this.error;
    }

    public final LogChannel getErrorStrict() {
        return this.errorStrict;
    }

    public final LogChannel getErrorLimited() {
        return this.errorLimited;
    }

    public final LogChannel getInfo() {
        return this.info;
    }

    public final LogChannel getVerbose() {
        return this.verbose;
    }

    public final LogChannel getWarn() {
        return this.warn;
    }

    public final LogChannel getWarnStrict() {
        return this.warnStrict;
    }

    public final LogChannel getDebug() {
        return this.debug;
    }

    public AsyncLogger(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    /**
     * Always reports false, whatever the tag or priority.
     */
    @Override
    public final boolean isLoggable() {
        return false;
    }

    /**
     * Resolves the tag once and caches it: the app origin wins when non-null, otherwise the
     * settings tag is used. The lock keeps concurrent first calls from both writing the field.
     */
    @EnsuresNonNull({"logTagDoNotUseDirectly"})
    public final String getLogTag() {
        synchronized (this) {
            if (this.logTagDoNotUseDirectly == null) {
                if (measurementManager.getAppOrigin() != null) {
                    this.logTagDoNotUseDirectly = measurementManager.getAppOrigin();
                } else {
                    this.logTagDoNotUseDirectly = measurementManager.getSettings().getTag();
                }
            }
            Preconditions2.checkNotNull(this.logTagDoNotUseDirectly);
            return this.logTagDoNotUseDirectly;
        }
    }

    /**
     * Printing and forwarding are decided independently, so one call may do both, either one or
     * neither.
     */
    public final void log(final int priority, boolean deferException, boolean useScheduler, final String msg, final Object p1, final Object p2, final Object p3) {
        final String logTag;
        // Direct printing is skipped when deferException is true or the tag is not loggable at
        // this priority; because && short-circuits, the tag is only fetched here when
        // deferException is false.
        if (!deferException && Log.isLoggable((logTag = getLogTag()), priority)) {
            final String formatMessage = formatMessage(false, msg, p1, p2, p3);
            Log.println(priority, logTag, formatMessage);
        }
        // Forwarding happens only when useScheduler is false and the priority is at least WARN.
        if (!useScheduler && priority >= Log.WARN) {
            Preconditions2.checkNotNull(msg);
            final Scheduler executor = measurementManager.getExecutor();
            // Without a scheduler that exists and is initialized, nothing is forwarded and an
            // ERROR line saying so is printed instead.
            if (executor == null) {
                Log.println(Log.ERROR, getLogTag(), "Scheduler not set. Not logging error/warn");
            } else if (!executor.isInitialized()) {
                Log.println(Log.ERROR, getLogTag(), "Scheduler not initialized. Not logging error/warn");
            } else {
                // Priorities of 9 or more reach LogTask as 8; lower priorities pass unchanged.
                executor.runOnWorker(new LogTask(this, ((priority >= 9) ? 8 : priority), msg, p1, p2, p3));
            }
        }
    }

    /**
     * Example: message "Failed" with values 3, null and "x", unredacted, gives "Failed: 3, x".
     * Null and empty values are skipped, a null message counts as empty, and with an empty message
     * the first value starts the line with no separator.
     */
    public static String formatMessage(final boolean redact, String message, final Object value1, final Object value2, final Object value3) {
        if (message == null) {
            message = "";
        }
        final String formatValue = formatValue(redact, value1);
        final String formatValue2 = formatValue(redact, value2);
        final String formatValue3 = formatValue(redact, value3);
        final StringBuilder sb = new StringBuilder();
        String separator = "";
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
            separator = ": ";
        }
        if (!TextUtils.isEmpty(formatValue)) {
            sb.append(separator);
            sb.append(formatValue);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(formatValue2)) {
            sb.append(separator);
            sb.append(formatValue2);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(formatValue3)) {
            sb.append(separator);
            sb.append(formatValue3);
        }
        return sb.toString();
    }

    /**
     * When redact is true values are redacted: numbers become a range, other objects become "-", only
     * booleans, small numbers and LazyString pass through.
     */
    public static String formatValue(final boolean redact, final Object o) {
        if (o == null) {
            return "";
        }
        Object value = o;
        // Integers are widened so Integer and Long share the numeric path; other Number types such
        // as Double fall to the generic branch and become "-" when redacting.
        if (o instanceof Integer) {
            value = ((Integer)o).longValue();
        }
        if (value instanceof Long) {
            if (!redact) {
                return value.toString();
            }
            // Values from -99 to 99 are shown as they are even when redacting.
            if (Math.abs((long)value) < 100L) {
                return value.toString();
            }
            // When redacting, only the order of magnitude of the number is kept
            String sign;
            if (value.toString().charAt(0) == '-') {
                sign = "-";
            }
            else {
                sign = "";
            }
            // A number with d digits becomes the range 10^(d-1) to 10^d-1: 12345 gives
            // "10000...99999", and -250 gives "-100...-999".
            final String value2 = String.valueOf(Math.abs((long)value));
            return sign + Math.round(Math.pow(10.0, value2.length() - 1)) + "..." + sign + Math.round(Math.pow(10.0, value2.length()) - 1.0);
        }
        else {
            if (value instanceof Boolean) {
                return value.toString();
            }
            // A redacted throwable shows its class name instead of its message. In both modes the
            // first non-native stack frame whose class shares MeasurementManager's package is
            // appended, and the scan stops there.
            if (value instanceof Throwable) {
                String text;
                if (redact) {
                    text = value.getClass().getName();
                }
                else {
                    text = value.toString();
                }
                final StringBuilder sb = new StringBuilder(text);
                final String packageName = getPackageName(MeasurementManager.class.getCanonicalName());
                for (final StackTraceElement stackTraceElement : ((Throwable)value).getStackTrace()) {
                    if (!stackTraceElement.isNativeMethod()) {
                        final String className = stackTraceElement.getClassName();
                        if (className != null && getPackageName(className).equals(packageName)) {
                            sb.append(": ");
                            sb.append(stackTraceElement);
                            break;
                        }
                    }
                }
                return sb.toString();
            }
            // LazyString values are printed even in redacted mode; wrapString produces them.
            if (value instanceof LazyString) {
                return LazyString.getString((LazyString)value);
            }
            if (redact) {
                return "-";
            }
            return value.toString();
        }
    }

    /**
     * Returns the text before the last char 46; a null or empty name gives "" and a name without
     * that char comes back whole.
     */
    public static String getPackageName(final String className) {
        if (TextUtils.isEmpty(className)) {
            return "";
        }
        final int lastIndex = className.lastIndexOf(46);
        if (lastIndex == -1) {
            return className;
        }
        return className.substring(0, lastIndex);
    }

    public static void setDelimiter(final AsyncLogger asyncLogger, final char delimiter) {
        asyncLogger.delimiter = delimiter;
    }

    public static void setTimestamp(final AsyncLogger asyncLogger, final long timestamp) {
        asyncLogger.timestamp = timestamp;
    }

    public static char getDelimiter(final AsyncLogger asyncLogger) {
        return asyncLogger.delimiter;
    }

    public static long getTimestamp(final AsyncLogger asyncLogger) {
        return asyncLogger.timestamp;
    }

    /**
     * Null stays null, which formatValue renders as ""; any other string is wrapped in a
     * LazyString so formatValue prints it even when redacting.
     */
    public static Object wrapString(final String s) {
        if (s == null) {
            return null;
        }
        return new LazyString(s);
    }
}
