/*
 * Records unfinished calls, keyed by their task source or pending result, each with whether it
 * needs sign-in. Each entry removes itself through a completion or status listener, so isEmpty
 * tells whether any tracked call is still outstanding.
 */
package exam.support;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the calls of a connection that are not finished yet, each with whether it needs sign-in.
 */
public final class CallTracker {
    /**
     * Weak keys let an unreferenced call drop out; the synchronized wrapper covers removals from
     * listener threads.
     */
    public final Map<Object, Boolean> pending = Collections.synchronizedMap(new WeakHashMap<Object, Boolean>());

    public final void notify(final TaskCompletionSource<?> source, boolean requiresSignIn) {
        pending.put(source, requiresSignIn);
        source.getTask().addOnCompleteListener(task -> pending.remove(source));
    }

    public final void notify(final PendingResult<?> result, boolean requiresSignIn) {
        pending.put(result, requiresSignIn);
        result.addStatusListener(status -> pending.remove(result));
    }

    public final boolean isEmpty() {
        return pending.isEmpty();
    }
}
