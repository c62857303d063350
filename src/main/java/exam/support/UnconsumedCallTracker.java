/*
 * Tracks pending calls in a weakly keyed, synchronized set. add registers a call, and release
 * prunes the calls that are ready or cancelled, so the set keeps only outstanding calls that are
 * still referenced elsewhere.
 */
package exam.support;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Calls whose results were not consumed when the connection was lost.
 */
public final class UnconsumedCallTracker {
    public static final Status FAILURE_STATUS = new Status(CommonStatusCodes.INTERNAL_ERROR, "The connection to Google Play services was lost");
    /**
     * Weak keys let a call drop out once nothing else references it; the synchronized wrapper
     * guards add and remove, but iterating needs the wrapper's lock.
     */
    public final Set<BasePendingResult<?>> calls = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public final void add(BasePendingResult<?> call) {
        calls.add(call);
    }

    /** Drops the calls that are done with (ready or cancelled). */
    public final void release() {
        // Loops over a toArray snapshot, taken under the set's lock, so removing inside the loop
        // cannot disturb iteration; calls added meanwhile wait for the next release.
        for (BasePendingResult<?> call : calls.toArray(new BasePendingResult<?>[0])) {
            if (call.isReady() || call.isCanceled()) {
                calls.remove(call);
            }
        }
    }
}
