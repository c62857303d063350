package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(ApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final ApiResult createFailedResult(Status status) {
        return status;
    }
}
