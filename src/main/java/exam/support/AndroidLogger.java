/*
 * Writes log lines to Android's Log at a fixed priority per method, under a Log tag made of this
 * logger's own tag, a colon, then the caller's tag. The error, log and wtf methods add the
 * throwable's printed stack trace after a newline. The shared INSTANCE holds the mutable tag and
 * minLevel that every call on it reads.
 */
package exam.support;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements LoggingDelegate {
    public static final AndroidLogger INSTANCE = new AndroidLogger();
    /**
     * Prefix for every Log tag: with the default, warn("Net", "x") logs under tag "unknown:Net".
     * When it is set to null, the caller's tag passes through unchanged.
     */
    public String tag = "unknown";
    /**
     * With the default WARN, isLoggable(Log.INFO) is false because INFO is below WARN, while WARN
     * and ERROR pass.
     */
    public int minLevel = Log.WARN;

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    public static String stackTraceOf(Throwable e) {
        // A null throwable yields an empty trace, so withStackTrace(msg, null) gives msg followed
        // only by a newline.
        if (e == null) return "";
        final StringWriter sw = new StringWriter();
        final PrintWriter pr = new PrintWriter(sw);
        e.printStackTrace(pr);
        return sw.toString();
    }

    public static String withStackTrace(String msg, Throwable e) {
        return msg + "\n" + stackTraceOf(e);
    }

    public final String prefixed(String msg) {
        return tag != null ? tag + ":" + msg : msg;
    }


    public final void println(int level, String tag, String message) {
        Log.println(level, prefixed(tag), message);
    }

    public final void printlnWithCause(int level, String tag, String message, Throwable e) {
        Log.println(level, prefixed(tag), withStackTrace(message, e));
    }

    @Override
    public boolean isLoggable(int msgLevel) {
        return minLevel <= msgLevel;
    }

    @Override
    public void trace(String tag, String message) {
        this.println(Log.ERROR, tag, message);
    }

    @Override
    public void debug(String tag, String message) {
        this.println(Log.DEBUG, tag, message);
    }

    @Override
    public void info(String tag, String message) {
        this.println(Log.INFO, tag, message);
    }

    @Override
    public void notice(String tag, String message) {
        this.println(Log.ERROR, tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        this.println(Log.WARN, tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
        this.printlnWithCause(Log.ERROR, tag, message, throwable);
    }

    @Override
    public void log(String tag, String message, Throwable throwable) {
        this.printlnWithCause(Log.WARN, tag, message, throwable);
    }

    @Override
    public void wtf(String tag, String message, Throwable throwable) {
        this.printlnWithCause(Log.ERROR, tag, message, throwable);
    }

    @Override
    public void verbose(String tag, String message) {
        this.println(Log.VERBOSE, tag, message);
    }
}
