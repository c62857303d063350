/*
 * A pending result tied to the API client's looper whose failure result is the failure Status
 * itself.
 */
package exam.support;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ApiClient3 googleApiClient) {
        super(googleApiClient.getLooper());
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Status implements Result, so the failure status is returned directly.
        return status;
    }
}
