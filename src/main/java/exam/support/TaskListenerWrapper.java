package exam.support;

import java.util.concurrent.Executor;

/**
 * Forwards completion to a listener on the given executor; a null listener means nothing is
 * delivered.
 */
public final class TaskListenerWrapper implements CompletionListener
{
	public final Executor executor;
	public final Object lock;
	public TaskListener listener;
	
	public TaskListenerWrapper(final Executor executor, final TaskListener listener) {
		this.lock = new Object();
		this.executor = executor;
		this.listener = listener;
	}
	
	@Override
	public final void onComplete(final AuthTask authTask) {
		// Only tasks neither canceled nor complete are forwarded.
		if (authTask.isCanceled() || authTask.isComplete()) {
			return;
		}
		
		// The lock is released before the executor runs, so the notifier must check the listener
		// again.
		synchronized (this.lock) {
			if (this.listener == null) {
				return;
			}
		}
		this.executor.execute(new ListenerNotifier(this, authTask));
	}
	

	public static TaskListener getListener(final TaskListenerWrapper taskListenerWrapper) {
		return taskListenerWrapper.listener;
	}

	public static Object getLock(final TaskListenerWrapper taskListenerWrapper) {
		return taskListenerWrapper.lock;
	}
}
