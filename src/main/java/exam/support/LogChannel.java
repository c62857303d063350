/*
 * Binds a logger to one priority and two flags, so callers pass only a message and up to three
 * arguments; every overload forwards to AsyncLogger.log and fills the unused argument slots with
 * null.
 */
package exam.support;

/**
 * One priority of the measurement logger; log() hands the message to the logger with the
 * channel's priority and flags.
 */
public final class LogChannel {
    public final AsyncLogger logger;
    public final int priority;
    public final boolean deferException;
    public final boolean useScheduler;

    public LogChannel(AsyncLogger logger, int priority, boolean deferException, boolean useScheduler) {
        this.logger = logger;
        this.priority = priority;
        this.deferException = deferException;
        this.useScheduler = useScheduler;
    }

    public final void log(String msg) {
        logger.log(priority, deferException, useScheduler, msg, null, null, null);
    }

    public final void log(String msg, Object p1) {
        logger.log(priority, deferException, useScheduler, msg, p1, null, null);
    }

    public final void log(String msg, Object p1, Object p2) {
        logger.log(priority, deferException, useScheduler, msg, p1, p2, null);
    }

    /**
     * The three-argument form is the full call; each shorter overload is this call with trailing
     * nulls.
     */
    public final void log(String msg, Object p1, Object p2, Object p3) {
        logger.log(priority, deferException, useScheduler, msg, p1, p2, p3);
    }
}
