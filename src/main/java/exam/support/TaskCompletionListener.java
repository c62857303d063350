package exam.support;

import com.google.android.gms.tasks.Task;

/**
 * Told when a task completes.
 */
public interface TaskCompletionListener {
    /**
     * Gets the completed task itself, from which the outcome is read.
     */
    void onComplete(Task task);
}
