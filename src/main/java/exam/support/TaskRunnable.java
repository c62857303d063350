package exam.support;

public final class TaskRunnable implements Runnable {
    public final AuthRepositoryBase owner;
    public final ResultCallback5 listener;
    public final RequestSink event;

    public TaskRunnable(AuthRepositoryBase owner, ResultCallback5 listener, RequestSink event) {
        this.owner = owner;
        this.listener = listener;
        this.event = event;
    }

    /**
     * Reads the owner's state when the task runs, not when it was created.
     */
    @Override
    public final void run() {
        this.listener.handle(this.event, this.owner.client);
    }
}
