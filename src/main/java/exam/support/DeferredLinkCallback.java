package exam.support;

import java.util.Map;

/**
 * Passes the deferred deep link response back to the manager.
 */
public final class DeferredLinkCallback {
    public final MeasurementManager manager;

    public DeferredLinkCallback(MeasurementManager manager) {
        this.manager = manager;
    }

    public final void onResponse(String appId, int code, Throwable error, byte[] body, Map headers) {
        // Forwards every argument unchanged; nothing is checked, so a null error or body reaches
        // the manager as is.
        manager.onDeferredDeepLinkResponse(appId, code, error, body, headers);
    }
}
