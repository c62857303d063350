/*
 * Runnable that passes an app id, an origin and a property name to the service client's
 * fetchConditional, together with the shared result reference. run only forwards these values.
 * Unlike FlagValueTask, it neither locks nor writes resultRef itself.
 */
package exam.support;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks the service for the conditional user properties on the measurement worker; the service
 * link fills the reference and wakes the waiting caller.
 */
public final class GetConditionalUserPropertiesTask implements Runnable {
    public final MeasurementService service;
    public final AtomicReference resultRef;
    public final String appId;
    public final String origin;
    public final String name;

    public GetConditionalUserPropertiesTask(MeasurementService service, AtomicReference resultRef, String appId,
            String origin, String name) {
        this.service = service;
        this.resultRef = resultRef;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final void run() {
        service.instance.getServiceClient().fetchConditional(resultRef, appId, origin, name);
    }
}
