/*
 * Defers one AuthClientCall to whatever thread runs it, passing the given sink and the owner's
 * client as read at run time.
 */
package exam.support;

public final class TaskRunnable implements Runnable {
    public final AuthRepositoryBase owner;
    public final AuthClientCall call;
    public final RequestSink sink;

    public TaskRunnable(AuthRepositoryBase owner, AuthClientCall call, RequestSink sink) {
        this.owner = owner;
        this.call = call;
        this.sink = sink;
    }

    @Override
    public final void run() {
        this.call.handle(this.sink, this.owner.client);
    }
}
