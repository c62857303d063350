/*
 * Forwards failed task completions to an OnFailureListener on a given executor. onComplete ignores
 * canceled or successful tasks and checks, under the lock, that a listener is still set. It then
 * hands a ListenerNotifier for the task to the executor. The static accessors expose the listener
 * and lock so the notifier can use them.
 */
package exam.support;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskListenerWrapper implements TaskCompletionListener
{
	public final Executor executor;
	public final Object lock;
	public OnFailureListener listener;
	
	public TaskListenerWrapper(final Executor executor, final OnFailureListener listener) {
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}
	
	@Override
	public final void onComplete(final Task authTask) {
		// Only tasks neither canceled nor successful are forwarded.
		if (authTask.isCanceled() || authTask.isSuccessful()) {
			return;
		}
		
		// The listener field is not final, so it is read under the same lock the notifier can
		// reach through getLock.
		synchronized (this.lock) {
			if (this.listener == null) {
				return;
			}
		}
		// Notification runs on the executor, not on the thread that completed the task.
		this.executor.execute(new ListenerNotifier(this, authTask));
	}
	

	public static OnFailureListener getListener(final TaskListenerWrapper taskListenerWrapper) {
		return taskListenerWrapper.listener;
	}

	public static Object getLock(final TaskListenerWrapper taskListenerWrapper) {
		return taskListenerWrapper.lock;
	}
}
