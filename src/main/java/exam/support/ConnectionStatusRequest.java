/*
 * Seeds one null result per API key and counts the distinct keys still waiting. Each setResult
 * stores a result and an endpoint, and when the count reaches zero the sink is given the whole
 * results map.
 */
package exam.support;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects the connection result of each asked API; the sink completes once every API has one.
 */
public final class ConnectionStatusRequest {
    public final Map<ApiKey<?>, ConnectionResult> results = new HashMap<>();
    public final Map<ApiKey<?>, String> endpoints = new HashMap<>();
    public final RequestSink<Map<ApiKey<?>, ConnectionResult>> sink = new RequestSink<>();
    public int remaining;

    public ConnectionStatusRequest(Collection<ApiKey<?>> apiKeys) {
        for (ApiKey<?> key : apiKeys) {
            results.put(key, null);
        }
        // Duplicate keys collapse in the map, so remaining counts distinct keys.
        remaining = results.size();
    }

    public final Set<ApiKey<?>> getApiKeys() {
        return results.keySet();
    }

    public final void setResult(ApiKey<?> key, ConnectionResult result, String endpoint) {
        // The count drops only when the key had no result yet, so a repeat report for a key that
        // already has one is not counted twice.
        if (results.put(key, result) == null) {
            remaining--;
        }
        // The endpoint is overwritten on every call, so the latest one for a key is kept.
        endpoints.put(key, endpoint);
        if (remaining == 0) {
            sink.trySetResult(results);
        }
    }
}
