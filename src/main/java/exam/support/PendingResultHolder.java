/*
 * Holds a BasePendingResult and, on finalization, passes it through the static
 * BasePendingResult.zaj and zal calls before running the superclass finalizer.
 */
package exam.support;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHolder {
    public final BasePendingResult result;

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.zal(BasePendingResult.zaj(this.result));
        super.finalize();
    }

    public PendingResultHolder(BasePendingResult result2, ResultCallbacks resultCallbacks) {
        this.result = result2;
    }
}
