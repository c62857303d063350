/*
 * Forwards every analytics call unchanged to the held RemoteServiceHolder, which does the real
 * work of logging events, storing user and conditional properties, setting default parameters and
 * switching data collection. The wrapper keeps no state of its own beyond that delegate and adds
 * only one fixed value, in setUserProperty.
 */
package exam.support;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public class AnalyticsWrapper {
    public final RemoteServiceHolder delegate;

    public AnalyticsWrapper(RemoteServiceHolder delegate) {
        this.delegate = delegate;
    }

    public void registerListener(AnalyticsListener listener) {
        delegate.registerListener(listener);
    }

    public void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    public void setConditionalUserProperty(String origin, String name, Bundle params) {
        delegate.setConditionalUserProperty(origin, name, params);
    }

    public void setUserProperty(String origin, String name, Object value) {
        // The fourth argument is always true here, so callers of this wrapper cannot choose that
        // flag; what it controls is decided by the delegate.
        delegate.setUserProperty(origin, name, value, true);
    }

    public void setDefaultParameters(Bundle params) {
        delegate.setDefaultParameters(params);
    }

    public int getUserPropertyCount(String origin) {
        return delegate.getUserPropertyCount(origin);
    }

    public List<Bundle> getConditionalUserProperties(String origin, String name) {
        return delegate.getConditionalUserProperties(origin, name);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        delegate.setDataCollectionEnabled(enabled);
    }

    public Map<String, Object> getUserPropertiesMap(String origin, String name, boolean includeInternal) {
        return delegate.getUserPropertiesMap(origin, name, includeInternal);
    }

    /**
     * Declares no members of its own; it only gives MeasurementListener a type under this wrapper,
     * and that type is what registerListener accepts.
     */
    public interface AnalyticsListener extends MeasurementListener {
    }
}
