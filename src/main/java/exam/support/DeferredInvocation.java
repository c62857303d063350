/*
 * Captures a service, an action name and a timestamp so that ServiceHost.runAction can be called
 * later with exactly those three values when run() executes.
 */
package exam.support;

public final class DeferredInvocation implements Runnable {

    public final ServiceHost service;
    public final String action;

    public final long timestamp;

    public DeferredInvocation(ServiceHost service, String action, long timestamp) {
        this.service = service;
        this.action = action;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ServiceHost.runAction(this.service, this.action, this.timestamp);
    }
}
