package exam.support;

import android.os.RemoteException;

/**
 * Sends a telemetry record through the client's service and then completes the sink.
 */
public final class ResponseConsumer implements RemoteCall {
    public final TelemetryRecord request;

    public ResponseConsumer(TelemetryRecord telemetryRecord) {
        this.request = telemetryRecord;
    }

    @Override // exam.support.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        TelemetryRecord telemetryRecord = this.request;
        // The key is read but not used.
        Api.ClientKey<TelemetryClient> clientKey = TelemetryApi.defaultCallback;
        ((ClientTelemetryProxy) ((TelemetryClient) obj).getService()).sendTelemetry(telemetryRecord);
        ((RequestSink) obj2).complete(null);
    }
}
