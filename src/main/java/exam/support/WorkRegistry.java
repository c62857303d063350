package exam.support;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listeners registered through a client; released together when the client disconnects.
 */
public final class WorkRegistry {
    /**
     * Weak keys: a listener no longer referenced elsewhere drops out even before releaseAll.
     */
    public final Set<Object> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public final void releaseAll() {
        listeners.clear();
    }
}
