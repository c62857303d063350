package exam.support;

/** Receives the error of a call. */
public interface ResultSink {
    void onError(String message);

    /** Hands on how a piece of work ended: a cancelled one arrives as an error. */
    default void dispatch(CoroutineBase.Handle handle) {
        // A handle that is not cancelled reports nothing, and a null cause arrives as "null".
        if (handle.isCancelled()) {
            onError(String.valueOf(handle.getCause()));
        }
    }
}
