/*
 * An API method call that clears the default account once it runs against a connected common
 * client, then reports success. Its result callbacks are delivered on the API client's looper.
 */
package exam.support;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Call that clears the default account on the common client; its result is a Status.
 */
public final class StatusCallbackAdapter extends BaseImplementation.ApiMethodImpl<Status, CommonClient> {
    public final StatusTaskFactory factory;

    public StatusCallbackAdapter(StatusTaskFactory factory, ApiClient3 apiClient) {
        super(new BasePendingResult.CallbackHandler<Status>(apiClient.getLooper()));
        this.factory = factory;
    }

    @Override
    protected final void doExecute(CommonClient client) {
        client.clearDefaultAccount();
        setResult(Status.RESULT_SUCCESS);
    }

    @Override
    protected final Status createFailedResult(Status status) {
        // On failure, the status that was given is used as the result unchanged.
        return status;
    }
}
