/*
 * Asks the client of the service's instance to connect each time it runs; the constructor only
 * stores the service.
 */
package exam.support;

/**
 * Brings the service's state up to date after the first launch with measurement enabled.
 */
public final class AppLaunchTask implements Runnable {
    public final MeasurementService service;

    public AppLaunchTask(MeasurementService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.instance.getServiceClient().connect();
    }
}
