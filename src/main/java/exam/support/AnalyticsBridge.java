/*
 * Adapts an AnalyticsService to the EventHandlerProxyStub contract. logEvent passes every argument
 * through unchanged, and the session id is derived from the delegate's identity.
 */
package exam.support;

import android.os.Bundle;

public final class AnalyticsBridge extends EventHandlerProxyStub {
    public AnalyticsBridge(AnalyticsService delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void logEvent(String eventType, String eventName, Bundle bundle, long timestamp) {
         delegate.logEvent(eventType, eventName, bundle, timestamp);
    }

    @Override
    public final int getSessionId() {
        // Bridges that wrap the same delegate report the same id, because identityHashCode depends
        // on the delegate object and not on its contents.
        return System.identityHashCode(delegate);
    }

    public final AnalyticsService delegate;
}
