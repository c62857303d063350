/*
 * Logging delegate that discards all output: each log method has an empty body, and the level
 * check always answers false.
 */
package exam.support;

/**
 * A logger that drops every message and reports no level as loggable.
 */
public final class NoOpLogger implements LoggingDelegate {
    /**
     * Kept from the constructor, but every log method takes its own tag argument instead.
     */
    public final String tag;

    public NoOpLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void wtf(String tag, String message, Throwable throwable) {
    }

    @Override
    public void error(String tag, String message, Throwable throwable) {
    }

    @Override
    public void debug(String tag, String message) {
    }

    @Override
    public void info(String tag, String message) {
    }

    @Override
    public void verbose(String tag, String message) {
    }

    @Override
    public boolean isLoggable(int level) {
        // False for every level, so a caller that checks isLoggable before logging never builds a
        // message.
        return false;
    }

    @Override
    public void warn(String tag, String message) {
    }

    @Override
    public void log(String tag, String message, Throwable throwable) {
    }

    @Override
    public void trace(String tag, String message) {
    }

    @Override
    public void notice(String tag, String message) {
    }
}
