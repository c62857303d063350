package exam.support;

/** Base of a continuation that can be cancelled: holds the handle of the work it belongs to. */
public abstract class CoroutineBase {
    /**
     * One handle per continuation, made with it and never replaced.
     */
    private final Handle handle = new Handle();

    public Handle handle() {
        return handle;
    }

    /** The state of one piece of work: cancelled at most once, with the cause. */
    public static final class Handle {
        private boolean cancelled;
        private Throwable cause;

        /**
         * Only the first call records its cause and returns true. Later calls return false and
         * keep the first cause.
         */
        public synchronized boolean cancel(Throwable cause) {
            if (cancelled) {
                return false;
            }
            cancelled = true;
            this.cause = cause;
            return true;
        }

        public synchronized boolean isCancelled() {
            return cancelled;
        }

        public synchronized Throwable getCause() {
            // Null before cancellation, or after a cancel with a null cause.
            return cause;
        }
    }
}
