/*
 * RemoteCall that sends one stored TelemetryData record through the telemetry client's service,
 * then completes the sink with a null result.
 */
package exam.support;

import com.google.android.gms.common.api.internal.RemoteCall;
import android.os.RemoteException;

public final class ResponseConsumer implements RemoteCall {
    public final TelemetryData request;

    public ResponseConsumer(TelemetryData telemetryRecord) {
        this.request = telemetryRecord;
    }

    @Override // RemoteCall
    public final void accept(Object client, Object sink) throws RemoteException {
        // The casts require client to be a TelemetryClient whose service is a ClientTelemetryProxy
        // and sink a RequestSink, else ClassCastException; if sendTelemetry throws, the sink is
        // left uncompleted.
        TelemetryData telemetryRecord = this.request;
        Api.ClientKey<TelemetryClient> clientKey = TelemetryApi.CLIENT_KEY;
        ((ClientTelemetryProxy) ((TelemetryClient) client).getService()).sendTelemetry(telemetryRecord);
        ((RequestSink) sink).setResult(null);
    }
}
