package exam.support;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Maps public event names to the internal names they are logged under; a name without one maps to null. */
public final class EventNameMapping {
    /**
     * Concurrent, so names can be read and added from several threads. Null keys and null values
     * are rejected.
     */
    public static final Map<String, String> internalNames = new ConcurrentHashMap<>();

    private EventNameMapping() {
    }

    public static String getMappedName(String name) {
        // The null check comes first because ConcurrentHashMap.get throws on a null key.
        return name == null ? null : internalNames.get(name);
    }
}
