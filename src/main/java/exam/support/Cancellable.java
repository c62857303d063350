package exam.support;

import com.facebook.imagepipeline.common.Priority;

/**
 * A running request: its id, tag, pipeline, target and priority, whether it is cancelled or paused, and listeners for those changes.
 */
public interface Cancellable {
    void addListener(Callback listener);

    boolean isCancelled();

    boolean isPaused();

    Pipeline.Listener getListenerType();

    Object getTag();

    String getId();

    Pipeline getPipeline();

    Target getTarget();

    Priority getPriority();
}
