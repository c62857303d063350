package exam.support;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * A client of a Play services API whose calls run as tasks. Each call connects the API's client first;
 * the Play services service is not on this device, so the task then fails with SERVICE_MISSING.
 */
public abstract class BaseTask {
    public final Context context;

    public BaseTask(Context context) {
        this.context = context;
    }

    public abstract Task<Void> runTask();

    /**
     * The task is returned at once and finishes later, from the connect callback.
     */
    public final Task execute(final TaskBuilder call) {
        final RequestSink sink = new RequestSink();
        final CommonClient client = new CommonClient();
        client.connect(new Api.ConnectCallbacks() {
            @Override
            public void onReportServiceBinding(ConnectionResult result) {
                // A failed connection becomes an ApiException carrying the result's code and
                // message.
                if (!result.isSuccess()) {
                    sink.setException(new ApiException(new Status(result.getErrorCode(), result.getErrorMessage())));
                    return;
                }
                // On success the call must complete the sink itself; only a RemoteException from
                // dispatch fails it here.
                try {
                    call.dispatch(client, sink);
                } catch (RemoteException e) {
                    sink.setException(e);
                }
            }
        });
        return sink.getTask();
    }
}
