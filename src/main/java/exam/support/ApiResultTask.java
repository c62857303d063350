package exam.support;

import com.google.android.gms.common.api.Result;

public abstract class ApiResultTask<R extends Result>
        extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, CommonClient> {
    public ApiResultTask(ApiClient3 googleApiClient) {
        // Every subclass runs on the common client; its result is delivered on the given client's looper.
        super(new com.google.android.gms.common.api.internal.BasePendingResult.CallbackHandler<R>(googleApiClient.getLooper()));
    }
}
