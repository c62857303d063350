package exam.support;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.lang.ref.WeakReference;

/**
 * A transformation of a pending result that keeps its client's connection in use until released.
 */
public final class PendingTransform {
    /** True on a thread while it hands a transformed result over. */
    public static final ThreadLocal<Boolean> inCallback = new BooleanThreadLocal();
    /**
     * Held weakly so the transform does not keep the client alive; get() returns null once the
     * client has been collected.
     */
    public final WeakReference<ApiClient3> clientFuture;
    public BasePendingResult pendingResult;
    /**
     * Set through storeResult; null until then.
     */
    public Result result;

    public PendingTransform(ApiClient3 client, BasePendingResult pendingResult) {
        this.clientFuture = new WeakReference<>(client);
        this.pendingResult = pendingResult;
    }

    public static BasePendingResult getBasePendingResult(PendingTransform transform) {
        return transform.pendingResult;
    }

    /** Lets go of the pending result once it has been given its result. */
    public static void release(PendingTransform transform) {
        // Clears the reference so the pending result can be collected. After this,
        // getBasePendingResult returns null.
        transform.pendingResult = null;
    }

    public static void storeResult(PendingTransform transform, Result result) {
        transform.result = result;
    }

    public static WeakReference<ApiClient3> getClientFuture(PendingTransform transform) {
        return transform.clientFuture;
    }
}
