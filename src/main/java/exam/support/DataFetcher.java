package exam.support;

import com.bumptech.glide.Priority;

/**
 * Loads the data for one model on a background thread; cleanup releases it, cancel stops a load in progress.
 */
public interface DataFetcher<T> {
    /**
     * Runs on a background thread; the priority comes from Glide.
     */
    T loadData(Priority priority) throws Exception;

    void cleanup();

    String getId();

    void cancel();
}
