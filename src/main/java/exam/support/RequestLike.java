package exam.support;

/**
 * A load of one image into one target: started, paused, cleared and asked about its state.
 */
public interface RequestLike {
    /**
     * Starts the load, which pause and clear then stop.
     */
    void begin();

    void pause();

    void clear();

    void recycle();

    boolean isRunning();

    boolean isComplete();

    boolean isResourceSet();

    boolean isCancelled();
}
