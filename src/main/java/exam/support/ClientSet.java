package exam.support;

import androidx.collection.ArraySet;

import java.util.Set;

/**
 * The API keys whose connections a lifecycle owner keeps.
 */
public final class ClientSet {
    public final Set<ApiKey<?>> apiKeys = new ArraySet<>();

    public final Set<ApiKey<?>> getApiKeys() {
        // This returns the live set, so changes made by a caller reach this object.
        return apiKeys;
    }
}
