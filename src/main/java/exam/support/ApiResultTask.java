package exam.support;

import com.google.android.gms.common.api.Result;

public abstract class ApiResultTask<R extends Result>
        extends com.google.android.gms.common.api.internal.do_<R, ApiResponse> {
    public ApiResultTask(ApiClient3 googleApiClient) {
        // Every subclass is bound to CommonApiConstants.API and the given client.
        super(CommonApiConstants.API, googleApiClient);
    }
}
