package exam.support;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class AndroidLogger implements Logger2 {
    public static final AndroidLogger INSTANCE = new AndroidLogger();
    public String tag = "unknown";
    /**
     * isLoggable compares against this; Android levels rise with severity, so WARN passes WARN and
     * ERROR but not INFO or below.
     */
    public int minLevel = Log.WARN;

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }

    public static String stackTraceOf(Throwable e) {
        // A null throwable yields an empty trace, so withStackTrace then only appends a newline.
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
        // A null tag leaves the text unprefixed; tag "net" with "x" gives "net:x".
        return tag != null ? tag + ":" + msg : msg;
    }


    public final void println(int level, String msg, String shorthand) {
        // The prefixed first argument becomes the Android log tag and the second argument becomes
        // the message body.
        Log.println(level, prefixed(msg), shorthand);
    }

    public final void printlnWithCause(int level, String msg, String shorthand, Throwable e) {
        Log.println(level, prefixed(msg), withStackTrace(shorthand, e));
    }

    @Override
    public boolean isLoggable(int msgLevel) {
        // A message is loggable when its level is at least minLevel.
        return minLevel <= msgLevel;
    }

    @Override
    public void trace(String s, String s1) {
        this.println(Log.ERROR, s, s1);
    }

    @Override
    public void debug(String s, String s1) {
        this.println(Log.DEBUG, s, s1);
    }

    @Override
    public void info(String s, String s1) {
        this.println(Log.INFO, s, s1);
    }

    @Override
    public void notice(String s, String s1) {
        this.println(Log.ERROR, s, s1);
    }

    @Override
    public void warn(String s, String s1) {
        this.println(Log.WARN, s, s1);
    }

    @Override
    public void error(String s, String s1, Throwable throwable) {
        this.printlnWithCause(Log.ERROR, s, s1, throwable);
    }

    @Override
    public void log(String s, String s1, Throwable throwable) {
        this.printlnWithCause(Log.WARN, s, s1, throwable);
    }

    @Override
    public void wtf(String s, String s1, Throwable throwable) {
        this.printlnWithCause(Log.ERROR, s, s1, throwable);
    }

    @Override
    public void verbose(String s, String s1) {
        this.println(Log.VERBOSE, s, s1);
    }
}
