/*
 * ApiCall that runs a TaskBuilder against a connected client and reports the outcome through a
 * RequestSink. Failures end up as exceptions on the sink, with statuses mapped through the
 * StatusExceptionMapper, while a DeadObjectException is rethrown to the caller. The feature array
 * and auto-resolve flag come straight from the TaskBuilder.
 */
package exam.support;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public final class TaskOperation<ResultT> extends ApiCall<Api.Options> {
    public final RequestSink<ResultT> completionSource;
    public final TaskBuilder<Api.Client, ResultT> operation;
    public final StatusExceptionMapper converter;

    public TaskOperation(int type, TaskBuilder<Api.Client, ResultT> taskBuilder, RequestSink<ResultT> requestSink, StatusExceptionMapper exceptionMapper) {
        super(type);
        this.completionSource = requestSink;
        this.operation = taskBuilder;
        this.converter = exceptionMapper;
        // Type 2 cannot be combined with a builder that auto-resolves missing features; the
        // message names such calls best-effort writes, and construction fails at once.
        if (type == 2 && taskBuilder.shouldAutoResolve()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // exam.support.ApiCall
    public final void doExecute(ClientConnection<?> clientConnection) throws DeadObjectException {
        try {
            this.operation.dispatch(clientConnection.getClient(), this.completionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            failWithStatus(StatusConverter.toStatus(e));
        } catch (RuntimeException e) {
            this.completionSource.setException(e);
        }
    }

    @Override // exam.support.ApiCall
    public final boolean isApplicable(ClientConnection<?> clientConnection) {
        return this.operation.shouldAutoResolve();
    }

    @Override // exam.support.ApiCall
    public final void failWithStatus(Status status) {
        this.completionSource.setException(this.converter.getException(status));
    }

    @Override // exam.support.ApiCall
    public final Feature[] getFeatures(ClientConnection<?> clientConnection) {
        return this.operation.getFeatures();
    }

    @Override // exam.support.ApiCall
    public final void failWith(Exception exc) {
        this.completionSource.setException(exc);
    }

    @Override // exam.support.ApiCall
    public final void notifyClient(CallTracker callTracker, boolean requiresSignIn) {
        callTracker.notify(this.completionSource, requiresSignIn);
    }
}
