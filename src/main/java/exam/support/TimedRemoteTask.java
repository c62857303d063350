package exam.support;

import android.os.RemoteException;

/** 具有计时和错误处理的远程任务。 */
public abstract class TimedRemoteTask implements Runnable {

	public final RemoteServiceHolder host;

	public final long startTimeMillis;

	public final long startElapsedRealtime;

	public final boolean reportErrors;

	public TimedRemoteTask(RemoteServiceHolder host, boolean reportErrors) {
		super();
		this.host = host;
		// Both clocks are read at construction, not when run() starts.
		startTimeMillis = host.clock.currentTimeMillis();
		startElapsedRealtime = host.clock.elapsedRealtime();
		this.reportErrors = reportErrors;
	}

	@Override
	public final void run() {
		// A stopped host skips execute but still gets onComplete, so cleanup runs either way.
		if (RemoteServiceHolder.isStopped(host)) {
			onComplete();
			return;
		}
		try {
			execute();
		} catch (Exception error) {
			// onComplete runs here only on failure; a successful execute never calls it.
			RemoteServiceHolder.handleError(host, error, false, reportErrors);
			onComplete();
		}
	}

	/** Executes the task. */
	public abstract void execute() throws RemoteException;

	/** Called when the task is skipped because the host is stopped, or when it fails. */
	public void onComplete() {}
}
