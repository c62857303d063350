package exam.support;

/** Holds the handler that failed background jobs are reported to. */
public class ExceptionHandlers {
    public Thread.UncaughtExceptionHandler handler;

    public static Thread.UncaughtExceptionHandler getHandler(ExceptionHandlers handlers) {
        // Returns null while no handler has been set.
        return handlers.handler;
    }
}
