/*
 * When the delayed action runs, it refreshes the service client's state. If the client is still
 * connected, it logs at verbose level and disconnects.
 */
package exam.support;

public final class InactivityTask extends DelayedPost {
    public final MeasurementServiceClient service;

    public InactivityTask(MeasurementServiceClient service, ComponentAccessor clock) {
        super(clock);
        this.service = service;
    }

    @Override
    public final void runAction() {
        MeasurementServiceClient service = this.service;
        service.refresh();
        if (service.isConnected()) {
            service.instance.getLogger().getVerbose().log("Inactivity, disconnecting from the service");
            service.disconnect();
        }
    }
}
