/*
 * Runnable that takes the wrapper's lock, reads the wrapper's current failure listener and passes
 * the task's exception to it; because the read happens under the lock, a listener cleared under
 * the same lock before run is not called.
 */
package exam.support;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

/**
 * Hands a failed task's exception to the wrapper's listener, unless the listener was cleared meanwhile.
 */
public final class ListenerNotifier implements Runnable {
    public final TaskListenerWrapper wrapper;
    public final Task task;

    public ListenerNotifier(TaskListenerWrapper wrapper, Task task) {
        this.wrapper = wrapper;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (TaskListenerWrapper.getLock(wrapper)) {
            OnFailureListener listener = TaskListenerWrapper.getListener(wrapper);
            if (listener != null) {
                listener.onFailure(Preconditions2.checkNotNull(task.getException()));
            }
        }
    }
}
