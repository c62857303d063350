/*
 * FutureTask around a PrioritizedTask that sorts by the task's priority and sequence. The wrapped
 * task runs with a null result, so get returns null once the task finishes.
 */
package exam.support;

public class PriorityTask2 extends java.util.concurrent.FutureTask<exam.support.PrioritizedTask> implements Comparable<exam.support.PriorityTask2> {
    public final exam.support.PrioritizedTask task;


    public PriorityTask2(exam.support.PrioritizedTask task) {
        super(task, null);
        this.task = task;
    }

    // Larger priority ordinal sorts first; equal priorities fall back to sequence order.
    @Override
    public int compareTo(exam.support.PriorityTask2 other) {
        return ((this.task.priority != other.task.priority) ? (other.task.priority.ordinal() - this.task.priority.ordinal()) : (this.task.sequence - other.task.sequence));
    }
}
