package exam.support;

import android.os.IBinder;

/**
 * Client of the telemetry service; its service is the proxy that telemetry batches are sent through.
 */
public class TelemetryClient implements Api.AnyClient {
    public final ClientTelemetryProxy service;

    /**
     * The proxy is made once here, and getService always returns that same proxy.
     */
    public TelemetryClient(IBinder binder) {
        this.service = new ClientTelemetryProxy(binder);
    }

    public Object getService() {
        return service;
    }
}
